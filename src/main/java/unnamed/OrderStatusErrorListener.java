/*
 * Passes a failed order-status request to the caller's failure callback, turning the Volley error
 * into a CallbackResult through CallbackResult.fromError.
 */
package unnamed;

import com.android.volley.Response;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.CallbackResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.android.volley.VolleyError;

public class OrderStatusErrorListener implements Response.ErrorListener {
    public final FailureCallback failureCallback;

    /**
     * The service argument is accepted but not stored; only the failure callback is kept.
     */
    public OrderStatusErrorListener(InnerBuyService inst, FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        failureCallback.onFailure(CallbackResult.fromError(error));
    }
}
