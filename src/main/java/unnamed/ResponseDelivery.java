/*
 * Wraps a raw-typed listener and a result object. run hands the response over with no null check,
 * so the listener must be set and the response's type must match what the listener expects.
 */
package unnamed;

import com.android.volley.Response;

/** Gives a parsed answer to its listener. */
public final class ResponseDelivery implements Runnable {
    public final Response.Listener listener;
    public final Object response;

    public ResponseDelivery(Response.Listener listener, Object response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.onResponse(response);
    }
}
