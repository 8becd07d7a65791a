/*
 * Holds the container an ad is shown in and a flag that is set once loading starts.
 */
package unnamed;

import android.view.ViewGroup;

/** The request parameters of an ad (its container and view decorator) and its load state. */
public class AdStateListener implements IAdRequestParams {
    private ViewGroup container;
    /**
     * Volatile, so isStarted on one thread sees a start flagged on another; nothing here clears it
     * again.
     */
    private volatile boolean started;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    /** The stand-in ad SDK draws no ad view, so there is nothing to decorate. */
    public void setDecorator(Object decorator) {
    }

    /** Called when a load of the ad starts. */
    public void onStart() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
