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

    static SharedPreferences sp() {
        return CommonApp.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void encode(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
