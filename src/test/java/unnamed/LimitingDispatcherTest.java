/*
 * Checks LimitingDispatcher, which caps how many tasks run at once on a wrapped
 * SchedulerDispatcher and holds the rest in its queue. The first test blocks five tasks on a gate
 * with a limit of 2, watching the running count and the queue size, then runs a coroutine on the
 * dispatcher. The second wraps an executor that rejects every task and expects both tasks to run
 * anyway.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class LimitingDispatcherTest {
    @Test
    public void runsAtMostMaxTasksAtOnceAndQueuesTheRest() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        // The pool has 4 threads, so the limit of 2, not the pool, is what holds the other tasks
        // back.
        LimitingDispatcher dispatcher = new LimitingDispatcher(new SchedulerDispatcher(pool), 2, null, 7);
        CountDownLatch gate = new CountDownLatch(1);
        Semaphore started = new Semaphore(0);
        CountDownLatch done = new CountDownLatch(5);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        for (int i = 0; i < 5; i++) {
            dispatcher.execute(() -> {
                // Keeps the highest number of tasks inside the body at the same moment.
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                started.release();
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(started.tryAcquire(2, 5, TimeUnit.SECONDS));
        // A third start within 200 ms would mean more than two tasks got in.
        assertFalse(started.tryAcquire(1, 200, TimeUnit.MILLISECONDS));
        // Five submitted and two running leaves three queued.
        assertEquals(3, dispatcher.queue.size());

        gate.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // 2, not 5: queued tasks started only as running ones finished.
        assertEquals(2, maxRunning.get());
        assertTrue(dispatcher.queue.isEmpty());
        // a coroutine resumed on the dispatcher runs on the pool
        String thread = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> BuildersKt.withContext(dispatcher, (s, c2) -> Thread.currentThread().getName(), c));
        // Executors' default thread names start with pool-, so the coroutine body ran on the pool
        // rather than on the test thread.
        assertTrue(thread, thread.startsWith("pool-"));
        pool.shutdown();
    }

    @Test
    public void rejectedTasksRunOnTheFallbackExecutor() throws Exception {
        SchedulerDispatcher rejecting = new SchedulerDispatcher(task -> {
            throw new RejectedExecutionException();
        });
        // Limit 1 and name io; dispatch is the coroutine entry point, unlike execute in the test
        // above.
        LimitingDispatcher dispatcher = new LimitingDispatcher(rejecting, 1, "io", 0);
        CountDownLatch ran = new CountDownLatch(2);
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, ran::countDown);
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, ran::countDown);
        // Both tasks ran although every submission to the wrapped executor was rejected, so
        // rejected work is run elsewhere instead of dropped.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // toString gives the name passed to the constructor.
        assertEquals("io", dispatcher.toString());
        // close throws IllegalStateException here.
        assertThrows(IllegalStateException.class, dispatcher::close);
    }
}
