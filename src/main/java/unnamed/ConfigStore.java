/*
 * The static put writes a boolean straight to SpUtils under the given key; as a static interface
 * method it is called as ConfigStore.put, never through an implementation.
 */
package unnamed;

/** A store of config values; {@link #put} writes a flag to the app's store (see {@link Prefs}). */
public interface ConfigStore {
    static void put(String key, boolean value) {
        SpUtils.putBoolean(key, value);
    }
}
