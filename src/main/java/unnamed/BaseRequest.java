/*
 * Settings are gathered on a BaseBuilder and then copied once into the final fields of a
 * BaseRequest by its constructor. A built request therefore keeps its URL, method and listeners
 * even if the builder is changed afterwards. Subclasses implement execute to do the sending, and
 * dispatch is the shared entry point that calls it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONObject;

import java.util.UUID;

/** A request to the ad server made from a builder; {@link #dispatch()} sends it off the caller's thread. */
public abstract class BaseRequest<R, T> {
    public final Context context;
    public final String url;
    public final int method;
    public final DefaultRetryPolicy retryPolicy;
    public final JSONObject requestParams;
    public final Response.Listener responseListener;
    public final Response.ErrorListener errorListener;

    public BaseRequest(BaseBuilder<R, T> builder) {
        context = builder.context;
        url = builder.url;
        method = builder.method;
        retryPolicy = builder.retryPolicy;
        // Only the reference is copied, so this JSONObject is the same object the builder holds.
        requestParams = builder.params;
        responseListener = builder.listener;
        errorListener = builder.errorListener;
    }

    public abstract void execute();

    public void dispatch() {
        execute();
    }

    /** A new id for one sending of this request; {@code shortForm} drops the dashes. */
    public String generateRequestId(boolean shortForm) {
        // A random UUID is 36 characters with four dashes; the short form strips them, leaving 32
        // hex characters.
        String id = UUID.randomUUID().toString();
        return shortForm ? id.replace("-", "") : id;
    }

    public abstract static class BaseBuilder<R, T> {
        public final Context context;
        public JSONObject params;
        public String url;
        /**
         * POST unless whoever uses the builder sets another method.
         */
        public int method = Request.Method.POST;
        public DefaultRetryPolicy retryPolicy;
        public Response.Listener listener;
        public Response.ErrorListener errorListener;

        public BaseBuilder(Context context, RequestQueue queue) {
            this.context = context;
        }

        public abstract BaseRequest build();
    }
}
