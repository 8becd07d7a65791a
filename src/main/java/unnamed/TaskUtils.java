package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the start page's work: in the background, on the IO pool, or later on the main thread. */
public final class TaskUtils {
    /** "首次启动" or "二次进入APP", set when the start page asks for the wallpaper. */
    public static String startType;

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private TaskUtils() {
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runOnIo(Runnable task) {
        IO.execute(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        Handler2.postDelayed(task, delayMillis);
    }
}
