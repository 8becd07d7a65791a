/*
 * Turns the raw JSON answer into an ApiResponse and always reports it as a success, leaving the
 * code check to the callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

import org.json.JSONObject;

/** Reads an API answer {code, msg, data}; data becomes a {@code type}. */
public class ApiResponseListener<T> implements Response.Listener<JSONObject> {
    public final Class<T> type;
    public final ApiCallback<ApiResponse<T>> callback;

    public ApiResponseListener(Class<T> type, ApiCallback<ApiResponse<T>> callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Missing fields fall back to defaults. For example, {"code":1} gives code 1, msg "" and
        // data null, and a missing code reads as 0.
        ApiResponse<T> result = new ApiResponse<>();
        result.code = response.optInt("code");
        result.msg = response.optString("msg");
        JSONObject data = response.optJSONObject("data");
        // fastjson maps the data object onto type by field name; a missing or non-object data
        // gives null.
        result.data = data == null ? null : JSON.parseObject(data.toString(), type);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
