/*
 * Lets a handler's load be posted to a thread or executor without an exception escaping run.
 */
package unnamed;

import android.util.Log;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/** Loads the handler's ad; a failure is logged, not thrown. */
public final class AdSafeRunnable implements Runnable {
    public final XYAdHandler.HandlerParams params;

    public AdSafeRunnable(XYAdHandler.HandlerParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        // Catching Throwable also catches Errors, so the running thread continues and the cause
        // appears only in the log.
        try {
            params.handler.load();
        } catch (Throwable t) {
            Log.w(params.handler.getLogTag(), t);
        }
    }
}
