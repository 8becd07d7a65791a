package unnamed;

/** Runs the scan tasks on a shared pool of background threads. */
public final class TaskExecutor {
    public static void execute(Runnable task) {
        TaskUtils.runOnIo(task);
    }
}
