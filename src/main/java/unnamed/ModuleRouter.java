/*
 * One process-wide map: registering a path again replaces its service, and an unknown path gives
 * null. A null path or service throws, because ConcurrentHashMap rejects nulls.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The module services registered at app start, by route path. */
public class ModuleRouter {
    private static final ModuleRouter INSTANCE = new ModuleRouter();
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public static ModuleRouter getInstance() {
        return INSTANCE;
    }

    public void register(String path, Object service) {
        services.put(path, service);
    }

    public Object getService(String path) {
        return services.get(path);
    }
}
