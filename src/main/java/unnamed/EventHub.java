/*
 * getDefault always returns the same instance, made when the class loads.
 */
package unnamed;

/** The app's event hub: a page leaving unregisters itself (nothing in this app registers). */
public final class EventHub {
    private static final EventHub DEFAULT = new EventHub();

    public static EventHub getDefault() {
        return DEFAULT;
    }

    public void unregister(Object subscriber) {
    }
}
