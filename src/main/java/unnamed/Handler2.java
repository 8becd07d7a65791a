/*
 * One Handler on the main looper, created when the class loads, lets any thread queue work for the
 * main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class Handler2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        HANDLER.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        HANDLER.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        // Drops pending runs of this same Runnable instance, whether post or postDelayed queued
        // them.
        HANDLER.removeCallbacks(r);
    }
}
