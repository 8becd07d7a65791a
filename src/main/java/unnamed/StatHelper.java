package unnamed;

/** Tracks the wallpaper popups by event name. */
public final class StatHelper {
    private StatHelper() {
    }

    public static void track(String event) {
        AnalyticsHelper.track(event);
    }
}
