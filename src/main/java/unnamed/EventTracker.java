/*
 * The queue is static and shared by every tracker, while each tracker has its own Engine. track
 * stores the event name and its pairs in one array. sendPending copies and clears the queue under
 * its lock, then reports the copy outside the lock. Events queued in the meantime wait for the
 * next call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues analytics events; a tracker sends the queued ones through {@link EventReporter} when
 * {@link #sendPending()} runs. It is unavailable until its engine has a config.
 */
public class EventTracker {
    public static final class Engine {
        public TrackerConfig config;
    }

    private static final List<String[]> PENDING = new ArrayList<>();

    public final Engine engine = new Engine();

    /** Queues an event with properties given as key, value, key, value... */
    public static void track(String event, String... keyValues) {
        // ("open", "k", "v") is stored as ["open", "k", "v"]; sendPending splits it back into the
        // name and the pairs.
        String[] entry = new String[keyValues.length + 1];
        entry[0] = event;
        System.arraycopy(keyValues, 0, entry, 1, keyValues.length);
        synchronized (PENDING) {
            PENDING.add(entry);
        }
    }

    /** Whether the named operation cannot run yet: true while the engine has no config. */
    public boolean isUnavailable(String operation) {
        return engine.config == null;
    }

    public void sendPending() {
        List<String[]> batch;
        synchronized (PENDING) {
            batch = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (String[] e : batch) {
            String[] keyValues = new String[e.length - 1];
            System.arraycopy(e, 1, keyValues, 0, keyValues.length);
            EventReporter.report(e[0], keyValues);
        }
    }
}
