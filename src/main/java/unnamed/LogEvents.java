/*
 * Holds only the marker interface Event, which has no members.
 */
package unnamed;

/** Log events, as BrandLogTask writes them. */
public final class LogEvents {
    private LogEvents() {
    }

    public interface Event {
    }
}
