/*
 * Adds no members of its own: it is built from the success and failure callbacks and the order id,
 * and everything it does comes from PayResultListener, so changes to how a result is delivered
 * belong there.
 */
package unnamed;

import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.SuccessCallback;

/** Hands the Alipay result to the caller of orderWithCommodity. */
public class AliPayResultListener extends PayResultListener implements IAliSdkService.PayCallback {
    public AliPayResultListener(SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback, String orderId) {
        super(successCallback, failureCallback, orderId);
    }
}
