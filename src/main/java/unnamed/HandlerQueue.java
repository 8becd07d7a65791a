/*
 * Fans one message out to the handlers registered under its key plus those under
 * Integer.MIN_VALUE. Handlers are held weakly, so a collected handler is pruned on the next send.
 * Each handler gets its own copy, so the caller's message is never sent itself. Adding and sending
 * are synchronized on the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Handlers kept weakly by event key; {@link Integer#MIN_VALUE} is the key of handlers that take every event.
 */
public class HandlerQueue {
    public SparseArray<ArrayList<WeakReference<Handler>>> handlers = new SparseArray<>();

    public synchronized void addHandler(int key, Handler handler) {
        ArrayList<WeakReference<Handler>> list = handlers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(key, list);
        }
        // Duplicates are not checked: a handler added twice gets two copies, and so does a handler
        // registered under both its own key and MIN_VALUE.
        list.add(new WeakReference<>(handler));
    }

    /** Sends a copy of the message to each live handler kept under {@code what} or under the every-event key. */
    public synchronized void sendMessage(int what, Message message) {
        send(handlers.get(what), message);
        // Skipped when what is already MIN_VALUE, so the every-event list is not sent twice.
        if (what != Integer.MIN_VALUE) {
            send(handlers.get(Integer.MIN_VALUE), message);
        }
    }

    private static void send(ArrayList<WeakReference<Handler>> list, Message message) {
        if (list == null) {
            return;
        }
        // Walking from the end lets remove(i) drop a cleared entry without shifting the entries
        // still to visit.
        for (int i = list.size() - 1; i >= 0; i--) {
            Handler handler = list.get(i).get();
            if (handler == null) {
                list.remove(i);
            } else {
                Message copy = Message.obtain(message);
                // The copy keeps the original's what and data; the what argument only chose which
                // list to send to.
                copy.setTarget(handler);
                copy.sendToTarget();
            }
        }
    }
}
