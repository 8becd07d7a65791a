/*
 * Wraps MonitorConfig.load in a Runnable so it can be queued; load is package-private, so only
 * code in this package can call it.
 */
package unnamed;

/** Loads the monitor thresholds (run on the IO pool by the start page). */
public class MonitorPreloadTask implements Runnable {
    private final MonitorConfig config;

    public MonitorPreloadTask(MonitorConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        config.load();
    }
}
