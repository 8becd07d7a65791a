/*
 * Wraps an executor in a TaskScheduler that runs each block and then calls the context's
 * runNextTask, so the next task is started even when a block throws.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs the tasks handed over by a LimitingDispatcher on an executor. */
public class SchedulerDispatcher {
    public final TaskScheduler taskScheduler;

    public SchedulerDispatcher(Executor executor) {
        this.taskScheduler = new TaskScheduler(executor);
    }

    public static final class TaskScheduler {
        private final Executor executor;

        TaskScheduler(Executor executor) {
            this.executor = executor;
        }

        /** Runs the block on the executor; the executor's RejectedExecutionException reaches the caller. */
        public void dispatch(Runnable block, TaskContext context, boolean tailDispatch) {
            // tailDispatch is not read; every block goes to the executor the same way.
            executor.execute(createTask(block, context));
        }

        /** The block, followed by the context's runNextTask. */
        public Runnable createTask(Runnable block, TaskContext context) {
            return () -> {
                try {
                    block.run();
                } finally {
                    // runNextTask runs after a throwing block too, and the block's exception then
                    // still propagates to the executor's thread.
                    context.runNextTask();
                }
            };
        }
    }
}
