/*
 * Coroutine dispatcher and Executor that caps how many of its tasks run at once on a shared
 * scheduler. dispatch, dispatchYield and execute all funnel into dispatchInternal. That method
 * admits a task while the atomic in-flight count stays within maxTasks, and otherwise parks the
 * task in a queue. runNextTask, the TaskContext hook, either hands a freed slot to the next queued
 * task or releases it.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DefaultExecutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LimitingDispatcher
        extends ExecutorDispatcher
        implements TaskContext, Executor {

    @NotNull
    public final SchedulerDispatcher scheduler;

    public final int maxTasks;

    @Nullable
    public final String name;

    @Override
    public int getDispatcherId() {
        return dispatcherId;
    }

    public final int dispatcherId;


    public final ConcurrentLinkedQueue<Runnable> queue;

    /**
     * Number of slots currently held; changed only through IN_FLIGHT_UPDATER, so updates are
     * atomic across threads.
     */
    private volatile int inFlightTasks;


    /**
     * newUpdater requires inFlightTasks to be a volatile int field; otherwise class initialisation
     * fails.
     */
    public static final AtomicIntegerFieldUpdater IN_FLIGHT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(LimitingDispatcher.class, "inFlightTasks");

    public LimitingDispatcher(@NotNull SchedulerDispatcher scheduler, int maxTasks, @Nullable String name, int dispatcherId) {
        this.scheduler = scheduler;
        this.maxTasks = maxTasks;
        this.name = name;
        this.dispatcherId = dispatcherId;
        this.queue = new ConcurrentLinkedQueue<Runnable>();
        this.inFlightTasks = 0;
    }

    @Override
    public void close() {
        // Always throws IllegalStateException; this dispatcher does not manage the scheduler's
        // lifetime.
        throw new IllegalStateException("Close cannot be invoked on LimitingBlockingDispatcher");
    }

    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        dispatchInternal(block, false);
    }

    @Override
    public void dispatchYield(@NotNull CoroutineContext context, @NotNull Runnable block) {
        // Differs from dispatch only in passing tailDispatch true to the scheduler.
        dispatchInternal(block, true);
    }

    @Override
    public void execute(@NotNull Runnable block) {
        dispatchInternal(block, false);
    }

    /**
     * Hands the task to the scheduler while fewer than maxTasks are in flight,
     * otherwise queues it for a later runNextTask.
     */
    public final void dispatchInternal(Runnable task, boolean tailDispatch) {
        do {
            // Reserves a slot first and runs the task if the new count is within the limit. With
            // maxTasks 2 and 2 already in flight, the count becomes 3, so the task is queued
            // instead.
            if (IN_FLIGHT_UPDATER.incrementAndGet(this) <= this.maxTasks) {
                Objects.requireNonNull(scheduler);
                try {
                    scheduler.taskScheduler.dispatch(task, this, tailDispatch);
                } catch (RejectedExecutionException e) {
                    // On rejection, the task is wrapped with this context and handed to the
                    // default executor, so it is not dropped and its slot stays accounted for.
                    DefaultExecutor.INSTANCE.enqueue(scheduler.taskScheduler.createTask(task, this));
                }

                return;
            }

            // Over the limit: queue the task, then give back the slot reserved above.
            this.queue.add(task);
            // If every slot is still taken after the release, a running task will pull from the
            // queue when it finishes. For example, with maxTasks 2 and the count back at 2,
            // return. If a task finished meanwhile and the count dropped to 1, retry.
            if (IN_FLIGHT_UPDATER.decrementAndGet(this) >= this.maxTasks) {
                return;
            }

            // Retries with the queue head, which may be a task another thread queued. This covers
            // the case where every running task finished between the add and the decrement.
            task = this.queue.poll();
        } while(task != null);

    }

    @Override
    public void runNextTask() {
        // The finished task's slot passes straight to the next queued task, so the counter stays
        // unchanged.
        Runnable task = this.queue.poll();
        if (task != null) {
            Objects.requireNonNull(scheduler);
            try {
                scheduler.taskScheduler.dispatch(task, this, true);
            } catch (RejectedExecutionException e) {
                DefaultExecutor.INSTANCE.enqueue(scheduler.taskScheduler.createTask(task, this));
            }
        } else {
            // Nothing was queued, so release the slot. Then poll again, because another thread may
            // have queued a task after the first poll but before the release.
            IN_FLIGHT_UPDATER.decrementAndGet(this);
            task = this.queue.poll();
            if (task != null) {
                // Goes through dispatchInternal, so this task has to win a slot again.
                this.dispatchInternal(task, true);
            }
        }

    }


    @Override
    @NotNull
    public String toString() {
        // Uses name when one was given; otherwise the default object string followed by the
        // scheduler.
        return name != null ? name : super.toString() + "[dispatcher = " + scheduler + ']';
    }


}
