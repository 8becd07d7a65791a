/*
 * Carries a request, its body, a listener and a JSON result so they can be posted as a Runnable.
 * run only calls the listener with the result, and does nothing when the listener is null. request
 * and requestBody are kept on the task but not read here.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Gives a decrypted answer of code 0 to the request's listener. */
public final class ResponseDispatchTask implements Runnable {
    public final BaseRequest request;
    public final JSONObject requestBody;
    public final Response.Listener<JSONObject> listener;
    public final JSONObject result;

    public ResponseDispatchTask(BaseRequest request, JSONObject requestBody, Response.Listener<JSONObject> listener,
                                JSONObject result) {
        this.request = request;
        this.requestBody = requestBody;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onResponse(result);
        }
    }
}
