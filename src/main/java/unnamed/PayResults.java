package unnamed;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy.CallbackResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.SuccessCallback;

final class PayResults {
    /** Code 0 is paid: the order id goes to the success callback; any other code is a failure. */
    static void deliver(int code, String msg, String orderId, SuccessCallback<OrderResult> ok, FailureCallback fail) {
        if (code == 0) {
            OrderResult result = new OrderResult();
            result.setOrderId(orderId);
            ok.onSuccess(result);
        } else {
            fail.onFailure(new CallbackResult(code, msg));
        }
    }
}
