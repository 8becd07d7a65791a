package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.CallbackResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;

public class AlipayErrorListener implements Response.ErrorListener {
    public final FailureCallback failureCallback;

    public AlipayErrorListener(FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        failureCallback.onFailure(CallbackResult.fromError(error));
    }
}
