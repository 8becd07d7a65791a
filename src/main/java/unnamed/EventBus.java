package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** In-process events: each posted event goes to every registered subscriber. */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Consumer<Object> subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Consumer<Object> subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Consumer<Object> s : subscribers) {
            s.accept(event);
        }
    }
}
