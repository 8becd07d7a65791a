/*
 * Turns a pay service's code and message into the buy function's callbacks. Success gets an
 * OrderResult carrying the order id fixed at construction. Failure gets a CallbackResult with the
 * code and the message. The class is abstract, so only subclasses are created.
 */
package unnamed;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy.CallbackResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.SuccessCallback;

/** Hands a pay service's result to the caller of orderWithCommodity. */
public abstract class PayResultListener {
    public final SuccessCallback<OrderResult> successCallback;
    public final FailureCallback failureCallback;
    public final String orderId;

    protected PayResultListener(SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback, String orderId) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.orderId = orderId;
    }

    /** Code 0 is paid: the order id goes to the success callback; any other code is a failure. */
    public void onResult(int code, String msg) {
        // e.g. onResult(0, "ok") sends the stored order id to success and drops the message;
        // onResult(-1, "cancel") sends -1 and "cancel" to failure.
        if (code == 0) {
            OrderResult result = new OrderResult();
            result.setOrderId(orderId);
            successCallback.onSuccess(result);
        } else {
            failureCallback.onFailure(new CallbackResult(code, msg));
        }
    }
}
