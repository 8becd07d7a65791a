/*
 * Process-wide registry that forwards integer-coded events to Android Handlers kept in a
 * HandlerQueue. register files every handler under the single key Integer.MIN_VALUE, and
 * unregister scans the queue's lists of weak references for that handler. sendWhat and dispatch
 * pass a what code and a Message to the queue's sendMessage. Registration and removal both lock on
 * the queue object.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 事件分发的注册器
 * <p>
 * 通过 {@link HandlerQueue} 维护处理事件的 {@link Handler}，按 {@link Message#what} 派发消息
 */

public class HandlerRegistry {

    public HandlerQueue registry = new HandlerQueue();

    private static HandlerRegistry instance;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized HandlerRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new HandlerRegistry();
        }
        return instance;
    }

    /**
     * 注册一个用来处理事件的 {@link Handler}。
     */

    public void register(Handler handler) {
        if (handler == null || registry == null) {
            return;
        }

        // 借用 HandlerQueue 进行注册
        synchronized (registry) {
            // Every handler is stored under the same key, Integer.MIN_VALUE, whatever event codes
            // it handles.
            registry.addHandler(Integer.MIN_VALUE, handler);
        }
    }

    /**
     * 发送一个 {@code what} 事件到已注册的 {@link Handler}
     */
    public void sendWhat(int what) {
        if (registry == null) {
            return;
        }
        // 这里做的就是message统一分发处理
        Message message = new Message();
        message.what = what;
        registry.sendMessage(what, message);
    }

    /**
     * 取消注册一个之前通过 {@link #register(Handler)} 注册的 {@link Handler}。
     *
     * @param handler {@code null} 会被忽略
     */

    public void unregister(Handler handler) {
        if (handler == null || registry == null) {
            return;
        }

        // 借用 HandlerQueue 进行解注册
        synchronized (registry) {
            SparseArray<ArrayList<WeakReference<Handler>>> sparseArray = registry.handlers;
            if (sparseArray != null) {
                int size = registry.handlers.size();
                for (int i = 0; i < size; i++) {
                    ArrayList<WeakReference<Handler>> list = registry.handlers.valueAt(i);
                    if (list == null) {
                        break;
                    }
                    // Scanning backwards keeps removals from shifting entries not yet visited, so
                    // every reference to the handler is removed, including duplicates.
                    int index = list.size();
                    // Evaluate the list from the end.
                    for (; --index >= 0; ) {
                        WeakReference<Handler> ref = list.get(index);
                        // A cleared reference returns null, which never equals the non-null
                        // handler, so such entries are left in place.
                        if (ref != null && handler == ref.get()) {
                            list.remove(ref);
                        }
                    }
                }
            }
        }
    }

    /**
     * 使用这个方法来派发消息。
     */
    public void dispatch(Message msg) {
        // The message's own what field becomes the routing code, so msg must not be null.
        if (registry != null) {
            registry.sendMessage(msg.what, msg);
        }
    }
}
