package unnamed;

/** Runs work on the main thread. */
public class ThreadRunner {
    public static void post(Runnable task) {
        Handler2.post(task);
    }
}
