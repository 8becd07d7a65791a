package unnamed;

import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.SuccessCallback;

/** Hands the Alipay result to the caller of orderWithCommodity. */
public class AliPayResultListener implements IAliSdkService.PayCallback {
    public final SuccessCallback<OrderResult> successCallback;
    public final FailureCallback failureCallback;
    public final String orderId;

    public AliPayResultListener(SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback, String orderId) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.orderId = orderId;
    }

    @Override
    public void onResult(int code, String msg) {
        PayResults.deliver(code, msg, orderId, successCallback, failureCallback);
    }
}
