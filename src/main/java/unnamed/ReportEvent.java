/*
 * An immutable pair of an event type number and a message, fixed at construction.
 */
package unnamed;

/** An event of a given type with a message, for {@link EventReporter#report(ReportEvent)}. */
public final class ReportEvent {
    public final int type;
    public final String message;

    public ReportEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
