package unnamed;

public class ConfigPostTask implements Runnable {

    public final EventTracker config;

    public ConfigPostTask(EventTracker request) {
        this.config = request;
    }

    @Override // java.lang.Runnable
    public void run() {
        EventTracker cfg = this.config;
        TrackerConfig cfg3 = cfg.isUnavailable("getConfig") ? null : cfg.engine.config;
        if (cfg3 != null) {
            boolean isSplitMode = cfg3.notSendInBackground || cfg3.prefs.getBoolean("enter_background_not_send", false);
            if (!isSplitMode) {
                config.sendPending();
            }
        }
    }
}
