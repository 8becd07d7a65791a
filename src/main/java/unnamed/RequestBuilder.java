/*
 * Adds a JSON body and three answer-handling flags to the base builder; all of them are public
 * fields that callers set directly.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

/** Settings of a {@link JsonRequest}: the JSON body and how the answer body is read. */
public abstract class RequestBuilder<T, B> extends BaseRequest.BaseBuilder<JsonRequest<T>, T> {
    public JSONObject body;
    /** The answer body is not encrypted. */
    public boolean plainBody;
    /** The answer is given as it came. */
    public boolean bodyPrebuilt;
    /** The answer body may be gzip data. */
    public boolean gzipEnabled;

    public RequestBuilder(Context context, RequestQueue queue) {
        super(context, queue);
    }

    public void ensureDefaults() {
        // A missing body becomes an empty JSON object. When params is unset it points to that same
        // object, so later puts on body also show in params.
        if (body == null) {
            body = new JSONObject();
        }
        if (params == null) {
            params = body;
        }
    }
}
