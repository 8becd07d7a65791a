package unnamed;

/** Whether the app talks to the test environment. Off in a release run. */
public final class TestMode {
    public static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isTestMode() {
        return enabled;
    }
}
