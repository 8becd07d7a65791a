package unnamed;

/** Runs work on the main thread after a delay. */
public final class ThreadUtils {
    public static void runDelayed(Runnable r, long delayMillis) {
        Handler2.postDelayed(r, delayMillis);
    }
}
