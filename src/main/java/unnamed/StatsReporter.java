package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** Reports device and usage statistics through {@link EventReporter}. */
public final class StatsReporter {
    /** The shared instance, which times the scans. */
    public static final class StatsReporterHolder {
        public static final StatsReporter instance = new StatsReporter();
    }

    private final Map<String, Long> startTimes = new HashMap<>();

    public synchronized void reportStart(String type) {
        startTimes.put(type, SystemClock.elapsedRealtime());
    }

    /** Reports how long the scan of this type took since {@link #reportStart}. */
    public synchronized void reportEnd(String type) {
        Long start = startTimes.remove(type);
        if (start != null) {
            EventReporter.report("scan_time", "type", type,
                    "duration_ms", String.valueOf(SystemClock.elapsedRealtime() - start));
        }
    }

    public static void reportStorageInfo(String storage, String memory) {
        EventReporter.report("storage_info", "storage", storage, "memory", memory);
    }

    public static void reportStorageLevel(Object storageLevel, Object memoryLevel) {
        EventReporter.report("storage_level", "storage", String.valueOf(storageLevel),
                "memory", String.valueOf(memoryLevel));
    }

    public static void onWallpaperSetSuccess() {
        EventReporter.report("wallpaper_set", "result", "success");
    }

    public static void onWallpaperSetFail() {
        EventReporter.report("wallpaper_set", "result", "fail");
    }

    /** Reports how the app was opened: the intent's action and component. */
    public static void reportIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        EventReporter.report("app_intent", "action", String.valueOf(intent.getAction()),
                "component", intent.getComponent() == null ? "" : intent.getComponent().getClassName());
    }
}
