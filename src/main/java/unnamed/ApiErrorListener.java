/*
 * Turns a Volley error into ApiCallback's failure, the same callback ApiResponseListener uses for
 * answers.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed API request goes to the callback's onFailure. */
public class ApiErrorListener<T> implements Response.ErrorListener {
    public final Class<T> type;
    public final ApiCallback<ApiResponse<T>> callback;

    public ApiErrorListener(Class<T> type, ApiCallback<ApiResponse<T>> callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Passes on the error's own message, which may be null when there is none.
        if (callback != null) {
            callback.onFailure(error.getMessage());
        }
    }
}
