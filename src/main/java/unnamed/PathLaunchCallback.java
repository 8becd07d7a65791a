/*
 * Bundles what a debounced switch needs to launch a landing path: the launcher, whether to launch
 * directly, the source and the options. onResult only stores the code, and each call overwrites
 * the one before.
 */
package unnamed;

/** Result of launching a landing path: directly, or through the launcher with its options. */
public class PathLaunchCallback implements DebouncedSwitcher.SwitchCallback {
    public final PathLauncher launcher;
    public final boolean directLaunch;
    public final String source;
    public final Object options;
    public int result;

    public PathLaunchCallback(PathLauncher launcher, boolean directLaunch, String source, Object options) {
        this.launcher = launcher;
        this.directLaunch = directLaunch;
        this.source = source;
        this.options = options;
    }

    public void onResult(int code) {
        result = code;
    }
}
