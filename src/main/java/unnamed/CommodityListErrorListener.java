/*
 * Reuses the order-status error handling, passing null as its first argument and keeping only the
 * failure callback.
 */
package unnamed;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;

/** Hands a commodity list request's error to the caller, as an order status error is. */
public class CommodityListErrorListener extends OrderStatusErrorListener {
    public CommodityListErrorListener(FailureCallback failureCallback) {
        super(null, failureCallback);
    }
}
