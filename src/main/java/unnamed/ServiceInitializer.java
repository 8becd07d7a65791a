/*
 * Stores the time of the first init call in SpUtils under a fixed key. Later calls in the same
 * process return at once, and each new process start writes a new time.
 */
package unnamed;

/** Once per process, after the review result: the start of the app's background services is recorded. */
public final class ServiceInitializer {
    private static volatile boolean initialized;

    private ServiceInitializer() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        SpUtils.putLong("KEY_SERVICE_INIT_TIME", System.currentTimeMillis());
    }
}
