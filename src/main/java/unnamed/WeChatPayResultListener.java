package unnamed;

import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.SuccessCallback;

/** Hands the WeChat pay result to the caller of orderWithCommodity. */
public class WeChatPayResultListener implements IWeChatService.PayCallback {
    public final SuccessCallback<OrderResult> successCallback;
    public final FailureCallback failureCallback;
    public final String orderId;

    public WeChatPayResultListener(SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback, String orderId) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.orderId = orderId;
    }

    @Override
    public void onResult(int code, String msg) {
        PayResults.deliver(code, msg, orderId, successCallback, failureCallback);
    }
}
