package unnamed;

/** Typed reads and writes of the app's store (see {@link Prefs}). */
public final class SpUtils {
    public static void putInt(String key, int value) {
        Prefs.putInt(key, value);
    }

    public static int getInt(String key, int def) {
        return Prefs.getInt(key, def);
    }

    public static void putLong(String key, long value) {
        Prefs.encode(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long def) {
        return Prefs.getLong(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        Prefs.sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return Prefs.read(key, def);
    }
}
