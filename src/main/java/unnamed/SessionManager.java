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
    }

    public void setLogoutDone(boolean logoutDone) {
        this.logoutDone = logoutDone;
    }
}
