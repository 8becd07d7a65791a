/*
 * Both methods post the task through Handler2 in the same way; neither runs it on the caller's
 * stack.
 */
package unnamed;

/** Runs answer deliveries and load steps on the main thread. */
public final class RequestDispatcher {
    public static void dispatch(Runnable task) {
        Handler2.post(task);
    }

    public static void post(Runnable task) {
        Handler2.post(task);
    }
}
