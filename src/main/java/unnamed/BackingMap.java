package unnamed;

import java.util.Map;

/** The map an entry-set view reads. */
public interface BackingMap<K, V> extends Map<K, V> {
}
