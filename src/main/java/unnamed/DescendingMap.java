/*
 * entrySet makes a new DescendingEntrySet over this map on every call, so the iteration order
 * comes from that set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** A map view whose entries come in descending key order. */
public abstract class DescendingMap<K, V> extends AbstractMap<K, V> implements BackingMap<K, V> {
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new DescendingEntrySet<>(this);
    }
}
