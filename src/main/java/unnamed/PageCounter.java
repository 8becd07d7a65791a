/*
 * Offers typed reads and writes of the app's key-value store, all going through Prefs. Store is
 * the object callers write through, reachable as either store or kv. Each read passes its default
 * on to Prefs.
 */
package unnamed;

/** Counters, flags and times kept in the app's store (see {@link Prefs}). */
public final class PageCounter {
    /** Writer of the store; {@code kv} is the same store under a second name. */
    public static final Store store = new Store();
    public static final Store kv = store;

    public static final class Store {
        public void encode(String key, long value) {
            Prefs.encode(key, value);
        }

        public void encode(String key, boolean value) {
            // Booleans go straight to the shared-preferences editor; apply() writes them to disk
            // in the background.
            Prefs.sp().edit().putBoolean(key, value).apply();
        }
    }

    public static long getLong(String key, long def) {
        return Prefs.read(key, def);
    }

    public static int getInt(String key, int def) {
        return Prefs.read(key, def);
    }

    public static void putInt(String key, int value) {
        Prefs.putInt(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return Prefs.read(key, def);
    }

    public static String getString(String key, String def) {
        // Strings are read with an explicit String.class, unlike the other typed reads.
        return Prefs.read(key, String.class, def);
    }
}
