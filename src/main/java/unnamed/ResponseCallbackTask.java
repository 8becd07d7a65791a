/*
 * Wraps a listener and a JSON result so the delivery can be posted as a Runnable, and run passes
 * the same object on unchanged. The listener must be non-null, as run calls it without a check.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Gives an answer taken as it came to its listener. */
public final class ResponseCallbackTask implements Runnable {
    public final Response.Listener<JSONObject> listener;
    public final JSONObject result;

    public ResponseCallbackTask(Response.Listener<JSONObject> listener, JSONObject result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onResponse(result);
    }
}
