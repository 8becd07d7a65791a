/*
 * Adds nothing to AdRequestTask; it passes the strategy, handler and tag straight up.
 */
package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/** The request of the position asked for. */
public class MainAdRequestTask extends AdRequestTask {
    public MainAdRequestTask(BiddingStrategy strategy, XYAdHandler handler, String tag) {
        super(strategy, handler, tag);
    }
}
