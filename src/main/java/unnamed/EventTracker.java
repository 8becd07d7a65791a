package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues analytics events and sends the pending ones through {@link EventReporter}. It is
 * unavailable until its engine has a config.
 */
public class EventTracker {
    public static final class Engine {
        public TrackerConfig config;
    }

    public final Engine engine = new Engine();
    private final List<Object[]> pending = new ArrayList<>();

    /** Whether the named operation cannot run yet: true while the engine has no config. */
    public boolean isUnavailable(String operation) {
        return engine.config == null;
    }

    public synchronized void track(String event, JSONObject props) {
        pending.add(new Object[]{event, props});
    }

    public synchronized void sendPending() {
        for (Object[] e : pending) {
            EventReporter.track((String) e[0], (JSONObject) e[1]);
        }
        pending.clear();
    }
}
