/*
 * Wraps a TreeMap subclass, Forward, kept in outer. Forward's descendingEntryIterator walks
 * TreeMap's live descending view, so keys 1, 2, 3 come out as 3, 2, 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** The descending view of a sorted map. */
public class DescendingMapImpl<K, V> extends DescendingMap<K, V> {
    public final Forward<K, V> outer;

    public DescendingMapImpl(Forward<K, V> outer) {
        this.outer = outer;
    }

    /** The sorted map in ascending order. */
    public static class Forward<K, V> extends TreeMap<K, V> {
        public Iterator<Map.Entry<K, V>> descendingEntryIterator() {
            return descendingMap().entrySet().iterator();
        }
    }
}
