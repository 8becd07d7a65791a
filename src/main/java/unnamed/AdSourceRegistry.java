/*
 * One plain HashMap for the whole process, shared with no locking.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The config's source groups: group id to its sources by source id. */
public final class AdSourceRegistry {
    public static final Map<String, HashMap<String, CacheConfig.SourceItem>> sourceGroups = new HashMap<>();
}
