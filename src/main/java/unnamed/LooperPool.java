/*
 * Spreads work across two background HandlerThreads by handing out the handler with the fewest
 * undispatched messages. startThreads must run before leastBusy, because until then the array
 * holds nulls and leastBusy throws NullPointerException reading handlers[0]. Each CountingHandler
 * counts up when a message is sent and down once it has been dispatched, so the count is the
 * backlog on its looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

public class LooperPool {

    public final CountingHandler[] handlers;

    public LooperPool() {
        // Two slots, matching the loop bound in startThreads; the array length is fixed and
        // non-zero, so leastBusy's null branch is not reached.
        handlers = new CountingHandler[2];
    }


    /** Returns the handler with the fewest messages still waiting to be dispatched. */
    public final CountingHandler leastBusy() {

        if (handlers.length > 0) {
            CountingHandler least = handlers[0];
            // Strict less-than keeps the earlier handler on ties: with counts 2 and 2 the first is
            // returned, with 2 and 1 the second.
            for (CountingHandler handler : handlers) {
                if (CountingHandler.getPending(handler) < CountingHandler.getPending(least)) {
                    least = handler;
                }
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return least;
        } else {
            if (Build.BRAND.equals("noah")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
    }

    /**
     * getLooper blocks until the new thread has prepared its looper, so each handler is bound to a
     * live looper.
     */
    public void startThreads() {
        for (int i = 0; i < 2; i++) {
            HandlerThread thread = new HandlerThread(StringOps.concat("com.base.HandlerThread-", i));
            thread.start();

            handlers[i] = new CountingHandler(thread.getLooper());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static class CountingHandler extends Handler {

        /** Messages sent but not yet dispatched. */
        public final AtomicInteger pending;

        public CountingHandler(Looper looper) {
            super(looper);
            pending = new AtomicInteger();
        }

        /**
         * Reads the count without locking, so the value may already be stale by the time it is
         * compared.
         */
        public static int getPending(CountingHandler handler) {
            int result = handler.pending.get();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Decremented only after the message has run, so a message still counts as pending
            // while its callback executes.
            super.dispatchMessage(msg);
            pending.decrementAndGet();
            if (Build.BRAND.equals("noah")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // post, sendMessage and sendMessageDelayed all reach this method and are counted. The
            // increment comes before enqueuing so a fast dispatch on the looper thread cannot push
            // the count below zero.
            pending.incrementAndGet();
            boolean queued = super.sendMessageAtTime(msg, uptimeMillis);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return queued;
        }
    }
}
