package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a map, read through its entry set. */
public class ValuesView<K, V> extends AbstractCollection<V> {
    public final Map<K, V> map;

    public ValuesView(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public Iterator<V> iterator() {
        Iterator<Map.Entry<K, V>> entries = map.entrySet().iterator();
        return new Iterator<V>() {
            @Override public boolean hasNext() { return entries.hasNext(); }
            @Override public V next() { return entries.next().getValue(); }
            @Override public void remove() { entries.remove(); }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
