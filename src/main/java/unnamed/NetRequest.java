/*
 * Collects a JSON request's settings in a Builder and turns them into a NetRequest that ApiRequest
 * carries. The request is sent when request() is called through NetRequestTask. Callers set the
 * Builder's public fields directly. build() chooses between two alias fields for the body and two
 * for the success listener, preferring the first of each.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/** A JSON request made with a {@link Builder}; {@link #request()} sends it. */
public class NetRequest extends ApiRequest implements NetRequestTask {

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    NetRequest(String url, int method, JSONObject body, Response.Listener successListener,
               Response.ErrorListener errorListener) {
        super(url, method, body, successListener, errorListener);
    }

    @Override
    public void request() {
        // send() is ApiRequest's; request() only forwards to it.
        send();
    }

    /**
     * The request's settings. The body may be set as {@code body} or {@code jsonObject}, the
     * answer's listener as {@code successListener} or {@code responseListener}.
     */
    public static class Builder {
        public final Context context;
        public String url;
        public JSONObject body;
        public JSONObject jsonObject;
        public Response.Listener successListener;
        public Response.Listener responseListener;
        public Response.ErrorListener errorListener;
        /**
         * The method stays POST unless the caller changes this field before build().
         */
        public int method = Request.Method.POST;

        Builder(Context context) {
            this.context = context;
        }

        public NetRequest build() {
            // When both aliases are set, body and successListener win; when neither is set,
            // ApiRequest receives null.
            return new NetRequest(url, method, body != null ? body : jsonObject,
                    successListener != null ? successListener : responseListener, errorListener);
        }
    }
}
