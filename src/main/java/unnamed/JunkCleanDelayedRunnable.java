/*
 * Fires the enter callback only while the view's clean-finished flag is still false; if the view
 * has already marked the clean finished, nothing happens.
 */
package unnamed;

import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView;

/** Fallback 5 s after the clean started: if the clean animation has not ended, the clean is finished now. */
public final class JunkCleanDelayedRunnable implements Runnable {
    public final WxJunkCleanLottieView view;

    public JunkCleanDelayedRunnable(WxJunkCleanLottieView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.getCleanFinished()) {
            // The flag is set before notifying, so the callback sees a finished view and a second
            // run does nothing.
            view.setCleanFinished(true);
            view.notifyEnterCallback();
        }
    }
}
