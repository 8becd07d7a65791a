/*
 * One shared instance holds the login flags and the login time as volatile fields, so each write
 * is visible to other threads at once. updateLoginState sets three fields in turn, and a reader
 * may see a mix of old and new values while it runs.
 */
package unnamed;

/** The account session's login state. */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    public volatile boolean loggedIn;
    public volatile boolean logoutDone;
    public volatile boolean tokenValid;
    public volatile long loginTime;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void updateLoginState(boolean loggedIn, boolean tokenValid, long loginTime) {
        this.loggedIn = loggedIn;
        this.tokenValid = tokenValid;
        this.loginTime = loginTime;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        if (!loggedIn) { // the app's gates read the session through UserSession
            // The token removal goes through apply(), so the disk write finishes after this
            // returns. Setting loggedIn to true leaves the token untouched.
            Prefs.sp().edit().remove(UserSession.KEY_TOKEN).apply();
        }
    }

    public void setLogoutDone(boolean logoutDone) {
        this.logoutDone = logoutDone;
    }
}
