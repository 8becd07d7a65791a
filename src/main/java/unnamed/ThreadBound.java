/*
 * Pairs a value with the thread that built the holder; the thread is captured once and never
 * changes.
 */
package unnamed;

/**
 * ThreadBound 用于记录创建 value 时的线程
 */
public class ThreadBound<T> {

    public final T value;
    public final Thread creatingThread;

    public ThreadBound(T value) {
        this.value = value;
        this.creatingThread = Thread.currentThread();
    }


}
