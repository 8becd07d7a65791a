/*
 * Receives the commodity list response as JSON and routes it to one of two callbacks. The array
 * under the response's list key goes to the success callback. A null response, or a missing or
 * non-array value, goes to the failure callback with code -1.
 */
package unnamed;

import com.android.volley.Response;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.CallbackResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.SuccessCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommodityListSuccessListener implements Response.Listener<JSONObject> {
    public final SuccessCallback<JSONArray> successCallback;
    public final FailureCallback failureCallback;

    public CommodityListSuccessListener(SuccessCallback<JSONArray> successCallback, FailureCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray list = response == null ? null : response.optJSONArray(LogUtil.decode(""));
        if (list != null) {
            successCallback.onSuccess(list);
        } else {
            failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
        }
    }
}
