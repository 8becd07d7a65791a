/*
 * Bound to one sending of a request, it keeps the request, the send start time and an id. On error
 * it forwards the VolleyError to the request's errorListener, or drops it when none is set.
 * startTime and requestId are not read here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of one sending of a request: gives the error to the request's own error listener. */
public final class ResponseTracker implements Response.ErrorListener {
    public final BaseRequest request;
    public final long startTime;
    public final String requestId;

    public ResponseTracker(BaseRequest request, long startTime, String requestId) {
        this.request = request;
        this.startTime = startTime;
        this.requestId = requestId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // errorListener is read when the error arrives, not at construction, so a listener set
        // after sending still receives the error.
        if (request.errorListener != null) {
            request.errorListener.onErrorResponse(error);
        }
    }
}
