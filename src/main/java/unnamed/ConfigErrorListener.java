/*
 * Passes only the Volley error's message to onFail, which may be null when the error carries none.
 * The callback is called without a null check, so it must not be null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed config request goes to the callback's onFail. */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final RequestCallback callback;

    public ConfigErrorListener(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }
}
