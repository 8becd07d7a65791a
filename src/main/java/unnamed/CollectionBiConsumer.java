package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;

/**
 * The values argument must be a Collection, or the cast throws ClassCastException. An empty
 * collection produces no calls.
 */
public final class CollectionBiConsumer implements BiConsumer {
    public final BiConsumer consumer;

    // Passes the key together with each element of the collection to the wrapped consumer.
    @Override
    public final void accept(Object key, Object values) {
        ((Collection) values).forEach(value -> consumer.accept(key, value));
    }

    public CollectionBiConsumer(BiConsumer consumer) {
        this.consumer = consumer;
    }
}
