package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The app's event hub: a page leaving unregisters itself. */
public final class EventHub {
    private static final EventHub DEFAULT = new EventHub();

    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public static EventHub getDefault() {
        return DEFAULT;
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
