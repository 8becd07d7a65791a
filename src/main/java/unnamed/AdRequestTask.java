/*
 * Base for one handler's request in a BiddingStrategy: the strategy, handler and tag are fixed at
 * construction, while multiBid starts false and may change later.
 */
package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/** The request of one handler in a bidding strategy. */
public abstract class AdRequestTask implements AdRequestCallback {
    public final BiddingStrategy strategy;
    public final XYAdHandler handler;
    public final String tag;
    public boolean multiBid;

    public AdRequestTask(BiddingStrategy strategy, XYAdHandler handler, String tag) {
        this.strategy = strategy;
        this.handler = handler;
        this.tag = tag;
    }
}
