/*
 * Hands each delivery to Handler2, so deliveries run later on the main thread in the order they
 * were posted.
 */
package unnamed;

/** Posts answer deliveries of JSON requests to the main thread. */
public final class JsonResponsePoster {
    public static void post(Runnable task) {
        Handler2.post(task);
    }
}
