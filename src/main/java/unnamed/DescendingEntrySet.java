/*
 * Entry-set view of a descending map that takes its entries and its count from the outer map the
 * descending map wraps, walking entries in reverse order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class DescendingEntrySet<K, V> extends AbstractEntrySet<K, V> {
    public final DescendingMap map;

    public DescendingEntrySet(DescendingMap map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Assumes map is a DescendingMapImpl; any other DescendingMap fails this cast with
        // ClassCastException.
        return ((DescendingMapImpl<K, V>) map).outer.descendingEntryIterator();
    }
    @Override public BackingMap<K, V> getMap() { return map; }
    @Override public int size() { return ((DescendingMapImpl<K, V>) map).outer.entrySet().size(); }
}
