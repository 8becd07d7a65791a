/*
 * One shared thread runs the submitted tasks one at a time, in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The analytics tracker's background worker. */
public class WorkerThreads {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}
