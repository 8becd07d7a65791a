/*
 * Thin pass-throughs to EventReporter.report; no argument checking or pairing happens here.
 */
package unnamed;

/** Analytics events of the app, sent through {@link EventReporter}. */
public final class AnalyticsHelper {
    /** Tracks an event with properties given as key, value, key, value... */
    public static void track(String event, String... keyValues) {
        // The varargs are passed on exactly as given, so the caller must keep their count and
        // order right.
        EventReporter.report(event, keyValues);
    }

    /** Tracks the show of a full-screen ad position: the event, then two key/value pairs. */
    public static void fullScreenAdPositionShow(String event, String key1, String value1, String key2, String value2) {
        EventReporter.report(event, key1, value1, key2, value2);
    }
}
