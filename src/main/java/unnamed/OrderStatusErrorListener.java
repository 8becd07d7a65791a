package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OrderStatusErrorListener implements Response.ErrorListener {
    public final FailureCallback failureCallback;

    public OrderStatusErrorListener(InnerBuyService inst, FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        failureCallback.onFailure(CallbackResult.fromError(error));
    }
}
