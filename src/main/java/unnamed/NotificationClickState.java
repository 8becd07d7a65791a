/*
 * Holds one process-wide flag, set and read elsewhere, marking a start that came from a
 * notification.
 */
package unnamed;

/** Whether this start came from a notification click. */
public final class NotificationClickState {
    public static boolean fromNotification;

    private NotificationClickState() {
    }
}
