/*
 * Trims shortcut names, and stores a string value together with one shared ad-enabled flag in the
 * app's preferences. isAdAvailable reads that flag back through PageCounter and gives false when
 * no flag has been saved.
 */
package unnamed;

/** Shortcut names and the banner ad setting kept with them. */
public final class NameFormatter {
    public static final String KEY_BANNER_AD_ID = "KEY_BANNER_AD_ID";
    public static final String DEFAULT_BANNER_AD_ID = StringDecoder.decode("");
    static final String KEY_AD_ENABLED = "KEY_SHORTCUT_AD_ENABLED";

    /** The name without surrounding spaces; "" for none. */
    public static String format(String name) {
        return name == null ? "" : name.trim();
    }

    /** Keeps value under key, and whether ads may show. */
    public static void save(String key, String value, boolean adEnabled) {
        // Both values go through one editor and one apply, so the flag is written every time a
        // value is.
        Prefs.sp().edit().putString(key, value).putBoolean(KEY_AD_ENABLED, adEnabled).apply();
    }

    public static boolean isAdAvailable() {
        return PageCounter.getBoolean(KEY_AD_ENABLED, false);
    }
}
