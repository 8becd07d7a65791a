package unnamed;

import android.text.TextUtils;

import com.lorvaria.base.CommonApp;

/** The signed-in user's session as kept in the app's store (see {@link Prefs}). */
public final class UserSession {
    static final String KEY_USER_ID = "session_user_id";
    static final String KEY_TOKEN = "session_token";
    static final String KEY_STATE = "session_state";
    static final String KEY_DISABLED = "session_disabled";
    static final String KEY_VIP = "session_vip";
    static final String STATE_PENDING = "pending";

    public static String getUserId() {
        return Prefs.sp().getString(KEY_USER_ID, "");
    }

    public static String getToken() {
        return Prefs.sp().getString(KEY_TOKEN, "");
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getToken());
    }

    public static boolean isGuest() {
        return !isLoggedIn();
    }

    public static String getChannel() {
        return CommonApp.getInstance().channel();
    }

    /** The account state the server last gave, "" before any. */
    public static String getState() {
        return Prefs.sp().getString(KEY_STATE, "");
    }

    /** Whether the account is still waiting for the server's decision. */
    public static boolean isPending() {
        return STATE_PENDING.equals(getState());
    }

    public static boolean isDisabled() {
        return Prefs.sp().getBoolean(KEY_DISABLED, false);
    }

    /** Paying (VIP) users see no ads. */
    public static boolean shouldSkipAd() {
        return Prefs.sp().getBoolean(KEY_VIP, false);
    }
}
