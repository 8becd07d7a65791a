/*
 * A CommodityListErrorListener built with the given failure callback and adding nothing.
 */
package unnamed;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;

public class AlipayErrorListener extends CommodityListErrorListener {
    public AlipayErrorListener(FailureCallback failureCallback) {
        super(failureCallback);
    }
}
