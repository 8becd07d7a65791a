package unnamed;

import java.util.AbstractSet;
import java.util.Map;

/** Entry-set view of a map. */
public abstract class AbstractEntrySet<K, V> extends AbstractSet<Map.Entry<K, V>> {
    public abstract BackingMap<K, V> getMap();
}
