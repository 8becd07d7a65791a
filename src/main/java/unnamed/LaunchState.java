/*
 * A single process-wide flag that starts false; it is volatile, so a value set on one thread is
 * seen on all threads.
 */
package unnamed;

/** Whether the launcher entry has run in this process. */
public final class LaunchState {
    public static final LaunchState instance = new LaunchState();

    private volatile boolean launched;

    private LaunchState() {
    }

    public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    public boolean isLaunched() {
        return launched;
    }
}
