package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The keys of a map, read through its entry set. */
public class KeySetView<K, V> extends AbstractSet<K> {
    public final Map<K, V> map;

    public KeySetView(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public Iterator<K> iterator() {
        Iterator<Map.Entry<K, V>> entries = map.entrySet().iterator();
        return new Iterator<K>() {
            @Override public boolean hasNext() { return entries.hasNext(); }
            @Override public K next() { return entries.next().getKey(); }
            @Override public void remove() { entries.remove(); }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }
}
