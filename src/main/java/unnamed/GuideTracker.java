/*
 * Sends the guide, guide-return and thirty-minute events through EventReporter, each as an event
 * id followed by key-value pairs.
 */
package unnamed;

/** Reports the new-user guide events of the start page. */
public final class GuideTracker {
    /** Whether this is the app's first start, set by the start page. */
    public static boolean firstStart;

    private GuideTracker() {
    }

    public static void track(String event) {
        // The start_type label is picked from firstStart when the event is sent, so firstStart
        // must be set before the first track call; until then it is false.
        EventReporter.report("guide_event", "event_name", event, "start_type", firstStart ? "首次启动" : "二次进入APP");
    }

    public static void trackReturn(String event, String flow) {
        EventReporter.report("guide_return", "event_name", event, "flow", flow);
    }

    public static void trackThirtyMinStart(String result) {
        EventReporter.report("thirty_min_start", "result", result);
    }
}
