/*
 * Gives PayResultListener the IWeChatService.PayCallback type. The constructor only passes the
 * success callback, failure callback and order id to the parent, so all handling of the pay result
 * is inherited.
 */
package unnamed;

import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.SuccessCallback;

/** Hands the WeChat pay result to the caller of orderWithCommodity. */
public class WeChatPayResultListener extends PayResultListener implements IWeChatService.PayCallback {
    public WeChatPayResultListener(SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback, String orderId) {
        super(successCallback, failureCallback, orderId);
    }
}
