/*
 * Process-wide static switches that are not persisted, so they reset on restart.
 */
package unnamed;

/** App-wide switches. */
public final class AppFlags {
    /** While set, NotificationTask posts no notification. */
    public static boolean suppressed;

    private AppFlags() {
    }
}
