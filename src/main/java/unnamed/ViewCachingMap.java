/*
 * Base map that creates each of its three collection views lazily on first request and returns the
 * same instance afterwards. Subclasses must supply createEntrySet. Key and value views default to
 * AbstractMap's own, which are built over entrySet.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public abstract class ViewCachingMap<K, V> extends AbstractMap<K, V> {
    public transient Set<Entry<K, V>> entrySetView;
    public transient Set<K> keySetView;
    public transient Collection<V> valuesView;

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> result = entrySetView;
        // The field is read once into a local, so two threads racing here at worst build the view
        // twice, and the last write wins.
        return (result == null) ? (entrySetView = createEntrySet()) : result;
    }

    public abstract Set<Map.Entry<K, V>> createEntrySet();

    @Override
    public Set<K> keySet() {
        Set<K> result = keySetView;
        return (result == null) ? (keySetView = createKeySet()) : result;
    }

    @Override
    public Collection<V> values() {
        Collection<V> result = valuesView;
        return (result == null) ? (valuesView = createValues()) : result;
    }

    public Collection<V> createValues() {
        return super.values();
    }

    public Set<K> createKeySet() {
        return super.keySet();
    }
}
