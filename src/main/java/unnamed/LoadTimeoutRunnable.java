/*
 * Marks the handler finished, then ends its chain's load unless the chain is missing or already
 * done.
 */
package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/** The load's time is up: the handler finishes with what its chain has. */
public final class LoadTimeoutRunnable implements Runnable {
    public final XYAdHandler handler;

    public LoadTimeoutRunnable(XYAdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.finished = true;
        AdChainNode chain = XYAdHandler.getChain(handler);
        // The isFinished check keeps onLoadFinished from running twice when the load ended before
        // the timeout.
        if (chain != null && !chain.isFinished) {
            chain.onLoadFinished();
        }
    }
}
