/*
 * Keeps one process-wide counter in an AtomicLong, so threads can update and read it without
 * locks; getInstance always returns the same object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Counts the user's operations, sent with ad requests. */
public final class OperationCounter {
    private static final OperationCounter INSTANCE = new OperationCounter();

    public final AtomicLong count = new AtomicLong();

    public static OperationCounter getInstance() {
        return INSTANCE;
    }

    public long getCount() {
        return count.get();
    }
}
