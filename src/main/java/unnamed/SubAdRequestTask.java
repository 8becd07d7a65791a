package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** The request of a sub-position bidding with the main one. */
public class SubAdRequestTask extends AdRequestTask {
    public final PositionConfigBean config;

    public SubAdRequestTask(BiddingStrategy strategy, XYAdHandler handler, PositionConfigBean config, String tag) {
        super(strategy, handler, tag);
        this.config = config;
    }
}
