/*
 * The single instance is created lazily under a lock, and both thresholds read 80 until load runs.
 */
package unnamed;

import android.content.Context;

/** Thresholds (percent used) at which the storage and memory monitors warn; loaded off the main thread. */
public final class MonitorConfig {
    private static MonitorConfig instance;

    public volatile int storagePercent = 80;
    public volatile int memoryPercent = 80;
    public volatile boolean loaded;

    private MonitorConfig() {
    }

    public static synchronized MonitorConfig getInstance(Context context) {
        if (instance == null) {
            instance = new MonitorConfig();
        }
        return instance;
    }

    /**
     * loaded is written last, so by volatile ordering a thread that sees it true also sees both
     * percentages; a missing key keeps the value at 80.
     */
    void load() {
        storagePercent = SpUtils.getInt("KEY_MONITOR_STORAGE_PERCENT", 80);
        memoryPercent = SpUtils.getInt("KEY_MONITOR_MEMORY_PERCENT", 80);
        loaded = true;
    }
}
