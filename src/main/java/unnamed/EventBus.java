/*
 * One shared instance keeps subscribers in a copy-on-write list, so registering or unregistering
 * during a post is allowed and the running post keeps its snapshot. post calls each subscriber in
 * order on the caller's thread. A subscriber registered twice is called twice.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-process events: each posted event goes to every registered subscriber. */
public final class EventBus {
    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final EventBus INSTANCE = new EventBus();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber s : subscribers) {
            s.onEvent(event);
        }
    }
}
