/*
 * Wraps one private SharedPreferences file, which sp() opens from the app context on every call.
 * Reads go through getAll() and a type check, so a value stored under a key with another type
 * yields the default instead of a ClassCastException. Writes use apply(), which queues the disk
 * write and returns at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

/**
 * The app's key-value store, kept in one SharedPreferences file. PageCounter, SpUtils and
 * ConfigStore write the same file, so a key written through one is read through the others.
 */
public final class Prefs {
    static final String FILE = "app_prefs";

    public static SharedPreferences sp() {
        return CommonApp.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * The value under key if it has def's type, else def. The keys kept hidden ("") are shared by values
     * of several types, which the app's original store (MMKV) reads without failing.
     */
    @SuppressWarnings("unchecked")
    static <T> T read(String key, T def) {
        // The runtime class of def picks the type, and a primitive default arrives boxed, so
        // getInt checks for Integer and getLong for Long. A null def throws here, from getClass().
        return read(key, (Class<T>) def.getClass(), def);
    }

    static <T> T read(String key, Class<T> type, T def) {
        Object value = sp().getAll().get(key);
        // A missing key gives null, which isInstance rejects. For example, an int 5 stored and
        // then read with getLong(key, 0L) finds an Integer, not a Long, so 0 is returned.
        return type.isInstance(value) ? type.cast(value) : def;
    }

    public static long getLong(String key, long def) {
        return read(key, def);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return read(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void encode(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
