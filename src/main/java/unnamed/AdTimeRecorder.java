/*
 * Saves the last full-screen ad time as a long under KEY_LAST_AD_TIME through SpUtils, and the
 * same key must be used to read it back.
 */
package unnamed;

/** When the app last showed a full-screen ad, kept in the app's store (see {@link Prefs}). */
public final class AdTimeRecorder {
    static final String KEY_LAST_AD_TIME = "KEY_LAST_AD_TIME";
    private static final AdTimeRecorder INSTANCE = new AdTimeRecorder();

    public static AdTimeRecorder getInstance() {
        return INSTANCE;
    }

    public void setLastAdTime(long time) {
        SpUtils.putLong(KEY_LAST_AD_TIME, time);
    }
}
