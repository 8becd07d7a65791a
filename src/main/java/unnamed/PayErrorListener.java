/*
 * Reports pay failures through the same failure-callback handling as CommodityListErrorListener.
 */
package unnamed;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;

public class PayErrorListener extends CommodityListErrorListener {
    public PayErrorListener(FailureCallback failureCallback) {
        super(failureCallback);
    }
}
