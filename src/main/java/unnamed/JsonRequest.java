/*
 * Base request that serializes body to JSON and sends it asynchronously through the shared OkHttp
 * client from DateUtils. Transport errors and unsuccessful or empty answers go to the error
 * listener. A good answer body goes to parseResponse, which subclasses override to decode it and
 * call the listeners.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.volley.Response;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Sends its JSON body with okhttp; the answer body goes to {@link #parseResponse}. */
public abstract class JsonRequest<T> extends BaseRequest<JsonRequest<T>, T> implements BaseNetRequest {
    public final JSONObject body;
    public final boolean plainBody;
    public final boolean bodyPrebuilt;
    public final boolean useBinaryBody;

    public JsonRequest(RequestBuilder<T, ?> builder) {
        super(builder);
        body = builder.body;
        plainBody = builder.plainBody;
        bodyPrebuilt = builder.bodyPrebuilt;
        // useBinaryBody takes the builder's gzipEnabled value.
        useBinaryBody = builder.gzipEnabled;
    }

    @Override
    public void execute() {
        // The body is always sent as UTF-8 JSON, with the method name that DateUtils maps from
        // method.
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"));
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .method(DateUtils.toMethodName(method), requestBody).build();
        // enqueue returns at once; both callbacks run on OkHttp's threads, not on the caller's.
        DateUtils.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                DateUtils.deliverFailure(errorListener, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                // The body is closed when this block ends, so parseResponse must read everything
                // it needs before it returns.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        DateUtils.deliverErrorCode(errorListener, response.code(), response.message());
                        return;
                    }
                    parseResponse(responseBody, body, responseListener, errorListener);
                } catch (Throwable t) {
                    DateUtils.deliverFailure(errorListener, t);
                }
            }
        });
    }

    /** Reads the answer body (of a successful HTTP answer) and gives the result to the listeners. */
    public void parseResponse(@NonNull ResponseBody response, JSONObject requestBody, Response.Listener<T> listener,
                              Response.ErrorListener errorListener) throws Throwable {
    }
}
