/*
 * Static helpers that keep usage facts in key-value storage and send events. Most keys go through
 * SpUtils, while saveConfigList writes through Prefs directly. Page-stay timing is held in two
 * static fields shared by every caller. recordPageStay is synchronized so that entering and
 * leaving cannot interleave. It expects each leave to follow an entry of the same page, and
 * otherwise falls back to the stored start time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/** Start and usage records of the app, kept in the app's store and reported. */
public final class CleanStatistics {
    static final String KEY_EXAMINING = "stat_examining";
    static final String KEY_CONFIG_LIST = "stat_config_list";
    static final String KEY_START_TIME = "stat_start_time";
    static final String KEY_STARTED_BEFORE = "stat_started_before";
    static final String KEY_CLEANED_TOTAL = "stat_cleaned_total";

    /**
     * One page and start time for the whole process, so entering a second page replaces the first.
     */
    private static String stayPage;
    private static long stayStart;

    /** Keeps whether the app is under review (read back by {@link DateUtils#isReviewMode()}). */
    public static void recordExamineState(Activity activity, boolean examining) {
        SpUtils.putBoolean(KEY_EXAMINING, examining);
    }

    public static void saveConfigList(String configList) {
        Prefs.sp().edit().putString(KEY_CONFIG_LIST, configList).apply();
    }

    public static void setStartTime(long time) {
        SpUtils.putLong(KEY_START_TIME, time);
    }

    public static void putBoolean(String key, boolean value) {
        SpUtils.putBoolean(key, value);
    }

    /** True on the app's very first start only. */
    public static boolean isFirstStart(Application application) {
        // The flag is written on the first call, so every later call returns false.
        boolean first = !SpUtils.getBoolean(KEY_STARTED_BEFORE, false);
        if (first) {
            SpUtils.putBoolean(KEY_STARTED_BEFORE, true);
        }
        return first;
    }

    /**
     * Marks entering a page, or on leaving reports how long it was shown: since it was entered,
     * else since the start time set by {@link #setStartTime}.
     */
    public static synchronized void recordPageStay(String page, boolean entering) {
        long now = System.currentTimeMillis();
        if (entering) {
            stayPage = page;
            stayStart = now;
            return;
        }
        // Entering "home" at 1000 and leaving it at 4000 reports 3000 ms. Leaving a page that was
        // never entered measures from the stored start time, or gives 0 ms if none is stored,
        // because the default is now.
        long since = page != null && page.equals(stayPage) ? stayStart : SpUtils.getLong(KEY_START_TIME, now);
        // Cleared so that a repeated leave falls back to the start time instead of reusing this
        // entry.
        stayPage = null;
        EventReporter.report("page_stay", "page", page, "duration_ms", String.valueOf(now - since));
    }

    /** Adds to the total bytes cleaned and reports this clean. */
    public static void reportCleanedSize(long size) {
        // Each call adds to the running total: cleans of 100 and then 50 raise it by 150.
        SpUtils.putLong(KEY_CLEANED_TOTAL, SpUtils.getLong(KEY_CLEANED_TOTAL) + size);
        EventReporter.report("clean_size", "size", String.valueOf(size));
    }
}
