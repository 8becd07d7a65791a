/*
 * Logs and returns the gap between successive marks; the method is synchronized, so two threads
 * never measure from the same previous mark.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

/** Logs the time from the previous mark (or process start) to each named launch stage. */
public final class LaunchTimer {
    private static long last = -1;

    private LaunchTimer() {
    }

    public static synchronized long mark(String stage) {
        long now = SystemClock.elapsedRealtime();
        // The first mark has no previous mark and returns elapsedRealtime itself, which counts
        // from boot; marks at 1000 and 1250 ms give 250.
        long elapsed = last < 0 ? now : now - last;
        last = now;
        Log.d("LaunchTimer", stage + ": " + elapsed + " ms");
        return elapsed;
    }
}
