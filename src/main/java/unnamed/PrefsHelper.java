/*
 * Thin wrapper over one private SharedPreferences file, named at construction, with typed getters
 * and setters. Each put commits synchronously before returning. Getters fall back to an empty
 * string, false, 0 or 0L when a key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsHelper {
    public SharedPreferences preferences;

    public PrefsHelper(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app. Helpers built with the same name share the same
        // underlying preferences.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key gives "", so an absent key looks the same as a stored empty string.
        String value = preferences.getString(key, "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        // commit writes before returning, so the caller waits on storage, and a get right after
        // sees the new value.
        edit.commit();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.commit();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean getBoolean(String key) {
        // Absent keys read as false; the two-argument form lets a caller choose another default.
        boolean value = preferences.getBoolean(key, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public int getInt(String key) {
        // Absent keys read as 0, the same as a stored 0.
        int value = preferences.getInt(key, 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.commit();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * defVal is returned only when the key is absent.
     */
    public boolean getBoolean(String key, boolean defVal) {
        boolean value = preferences.getBoolean(key, defVal);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public long getLong(String key) {
        // Absent keys read as 0L.
        long value = preferences.getLong(key, 0);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }
}
