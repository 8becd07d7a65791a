package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** {@link #post} runs a task on the main thread, {@link #execute} on the SDK's worker thread. */
public final class MainThreadPoster {
    /**
     * A single worker thread runs executed tasks one at a time, in the order they were submitted,
     * and is never shut down.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static void post(Runnable task) {
        Handler2.post(task);
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }
}
