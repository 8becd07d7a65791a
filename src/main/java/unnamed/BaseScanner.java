/*
 * Each scanner creates its executor when it is constructed. getExecutor returns that same executor
 * on every call, so tasks from any caller queue behind one another rather than running in
 * parallel.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A scanner with its context and its own worker thread, on which it runs its steps and callbacks in order. */
public abstract class BaseScanner {
    public final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BaseScanner(Context context) {
        this.context = context;
    }

    public Executor getExecutor() {
        return executor;
    }
}
