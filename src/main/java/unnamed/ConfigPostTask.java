/*
 * Runs off the calling thread and sends a tracker's pending data unless its config forbids sending
 * while in background.
 */
package unnamed;

public class ConfigPostTask implements Runnable {

    public final EventTracker tracker;

    public ConfigPostTask(EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A tracker that reports getConfig as unavailable yields a null config, and then nothing
        // is sent.
        TrackerConfig config = tracker.isUnavailable("getConfig") ? null : tracker.engine.config;
        if (config != null) {
            // Either the config flag or the stored preference alone is enough to block sending;
            // the preference defaults to false when absent.
            boolean notSendInBackground = config.notSendInBackground || config.prefs.getBoolean("enter_background_not_send", false);
            if (!notSendInBackground) {
                tracker.sendPending();
            }
        }
    }
}
