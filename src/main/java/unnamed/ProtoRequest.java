/*
 * Sends a protobuf request message over OkHttp and turns the reply into a typed protobuf message
 * for listeners. RequestBuilder gathers the request message, a response prototype and the rawBytes
 * flag, and buildRequest checks the url. execute chooses a thread path for sendRequest, which gets
 * a paired success and error listener from createListeners and enqueues the call with a request-id
 * header and retry tags. The reply is either parsed whole as the response type or unwrapped from a
 * NetProtobuf.Response envelope, where code 0 means success, before parseAndDeliver hands the
 * result on.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.blankj.utilcode.util.ReflectUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.NetProtobuf;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * T is the response message type, and every successful reply is built as an instance of T from the
 * prototype's builder.
 */
public class ProtoRequest<T extends Message> extends BaseRequest<ProtoRequest<T>, T> {

    /**
     * Its toByteArray output is the entire HTTP body. If it is null, sendRequest throws before any
     * call is enqueued.
     */
    public final Message requestMessage;
    /**
     * Serves only as a type template: newBuilderForType gives an empty builder of the same type,
     * so the prototype's own field values never reach parsed results.
     */
    public final T responsePrototype;
    /**
     * When true, the whole HTTP body is parsed as T. When false, the body is a
     * NetProtobuf.Response envelope whose data field holds T.
     */
    public final boolean rawBytes;

    /**
     * Passes null queue and config, which the builder constructor ignores anyway. Callers must
     * still set a url and a request message before build.
     */
    public static <T extends Message> RequestBuilder<T> newBuilder(Context context, T responsePrototype) {
        RequestBuilder<T> builder = new RequestBuilder<>(context, null, null);
        builder.responsePrototype = responsePrototype;
        if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)System.out.println("i am a java");
        if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        return builder;
    }

    /**
     * Only these three fields are copied here. The url, method, retry policy and listeners that
     * sendRequest uses come from the base class.
     */
    public ProtoRequest(RequestBuilder<T> builder) {
        super(builder);
        Message requestMessage = builder.requestMessage;
        int i = 0;
        for (int j = 0; j < 10; j++) {}
        this.requestMessage = requestMessage;
        T responsePrototype = builder.responsePrototype;
        if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        this.responsePrototype = responsePrototype;
        boolean rawBytes = builder.rawBytes;
        if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        this.rawBytes = rawBytes;
        for (; i < 10; i++) {}
    }

    /**
     * On the main looper thread the work goes through MainThreadPoster.execute. Otherwise,
     * including on threads with no Looper, where myLooper returns null, sendRequest runs directly.
     */
    @Override
    public void execute() {
        // the request must not be sent from the main thread
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            MainThreadPoster.execute(this::sendRequest);
        } else {
            sendRequest();
        }
        if (Build.BRAND.equals("")) {
            while (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                break;
            }
        }
    }

    /**
     * Returns as soon as the call is enqueued, and every outcome is reported later through the
     * listener pair. Both listeners share one requestId and start time.
     */
    @WorkerThread
    public void sendRequest() {
        try {
            // The same id goes into a header and into both listeners, so a reply or failure can be
            // matched to this call.
            final String requestId = generateRequestId(false);
            Pair callbackPair = createListeners(requestId);
            final Response.Listener listener = (Response.Listener) callbackPair.first;
            final Response.ErrorListener errorListener = (Response.ErrorListener) callbackPair.second;
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode("")), requestMessage.toByteArray());
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url)
                    .method(DateUtils.toMethodName(method), body);
            // addUnsafeNonAscii lets the value carry non-ASCII characters without OkHttp rejecting
            // it. headers() replaces any existing headers, so this is the only header on the
            // request.
            Headers headers = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(""), requestId).build();
            builder.headers(headers);
            // Retry settings travel as typed request tags for the HTTP client to read. With no
            // policy, neither tag is set.
            DefaultRetryPolicy policy = retryPolicy;
            if (policy != null) {
                // A timeout of 0 or less adds no timeout tag.
                if (policy.getCurrentTimeout() > 0) {
                    builder.tag(RetryTimeoutTag.class, new RetryTimeoutTag(retryPolicy.getCurrentTimeout()));
                }
                Integer backoff;
                try {
                    // The backoff count is read reflectively. If the read throws, it falls back to
                    // 1, so the backoff tag is still added, while a null result skips the tag.
                    backoff = ReflectUtils.reflect(retryPolicy).field(StringDecoder.decode("")).get();
                } catch (Throwable ignore) {
                    backoff = 1;
                }
                if (backoff != null && backoff > 0) {
                    builder.tag(RetryBackoffTag.class, new RetryBackoffTag(backoff, retryPolicy.getBackoffMultiplier()));
                }
            }
            // enqueue runs the callbacks on OkHttp's own threads, not on the calling thread.
            DateUtils.getHttpClient().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    DateUtils.deliverFailure(errorListener, e);
                    if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                    if (response.body() != null) {
                        try {
                            if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
                            if (rawBytes) {
                                ProtoRequest.parseAndDeliver(ProtoRequest.this,
                                        listener,
                                        ByteString.copyFrom(response.body().bytes()));
                            } else {
                                // In envelope mode, a body that is not a valid
                                // NetProtobuf.Response throws here and is reported through the
                                // catch below.
                                NetProtobuf.Response resp = NetProtobuf.Response.parseFrom(response.body().bytes());

                                if (DebugFlags.isDebug()) {
                                    int size = resp.getData().size();
                                    // Integer division sets the threshold for debug logging. A
                                    // 7999-byte payload gives 7 and is printed as JSON, while 8000
                                    // bytes gives 8 and is not.
                                    if (size / 1000 <= 7) {
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        new JsonFormat().printToString(resp);
                                    } else {
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                    }
                                }
                                // Only code 0 parses the data. Any other code passes that code and
                                // its msg to the error listener, and the data is ignored.
                                if (resp.getCode() == 0) {
                                    ProtoRequest.parseAndDeliver(ProtoRequest.this, listener, resp.getData());
                                } else {
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    DateUtils.deliverErrorCode(errorListener, resp.getCode(), resp.getMsg());
                                }
                            }
                        } catch (final Throwable e) {
                            // Catches parse failures from either mode and any exception thrown
                            // while delivering the result.
                            DateUtils.deliverFailure(errorListener, e);
                        }
                        for (int i = 0; i < 10; i++) {}
                    } else {
                        // A missing body is reported as error code -1.
                        DateUtils.deliverErrorCode(errorListener, -1, StringDecoder.decode(""));
                        if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        } catch (Throwable e) {
            DateUtils.deliverFailure(errorListener, e);
        }
        if (Build.BRAND.equals("")) {
            while (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                break;
            }
        }
    }

    /**
     * If listener is null, data is never parsed, so malformed bytes raise nothing. Otherwise a
     * parse error propagates to the caller, which is the catch in onResponse.
     */
    public static void parseAndDeliver(ProtoRequest request, Response.Listener listener, ByteString data)
            throws InvalidProtocolBufferException {
        Objects.requireNonNull(request);
        if (listener != null) {
            // mergeFrom fills a fresh, empty builder, so the result holds only what the data
            // encodes. build throws if required fields are missing.
            Message parsed = request.responsePrototype.newBuilderForType().mergeFrom(data).build();
            // The parsed message is wrapped with its listener and handed to RequestDispatcher
            // rather than passed to the listener directly.
            RequestDispatcher.dispatch(new ResponseDelivery(listener, parsed));
        }
        int i = 0;
        for (int j = 0; j < 10; j++) {}
        for (; i < 10; i++) {}
    }

    /**
     * In debug builds it logs the request and, unless the response class has one of two excluded
     * simple names, the response as JSON. It then forwards the response to responseListener.
     */
    private void deliverResponse(long startTime, String requestId, Message response) {
        if (DebugFlags.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            SystemClock.elapsedRealtime();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            Message requestMessage = this.requestMessage;
            if (requestMessage != null) {
                new JsonFormat().printToString(requestMessage);
            }
            StringDecoder.decode("");
            StringDecoder.decode("");

            if ((response != null) && (!response.getClass().getSimpleName().equals(StringDecoder.decode(""))) && (!response.getClass()
                    .getSimpleName()
                    .equals(StringDecoder.decode("")))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                new JsonFormat().printToString(response);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // With no responseListener, the response is silently dropped.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * startTime is taken once, when the listeners are created, and shared by both. The Pair holds
     * the success listener first and the ResponseTracker error listener second, the order
     * sendRequest relies on when it casts them.
     */
    public Pair createListeners(final String requestId) {
        long startTime = SystemClock.elapsedRealtime();
        Response.Listener listener = (Response.Listener<Message>) response -> deliverResponse(startTime, requestId, response);
        ResponseTracker errorListener = new ResponseTracker(this, startTime, requestId);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Debug logging prints the JSON params if present, and otherwise the request message.
            if (requestParams != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                requestParams.toString();
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                Message requestMessage = this.requestMessage;
                if (requestMessage != null) {
                    new JsonFormat().printToString(requestMessage);
                }
            }
            StringOps.escapeAll("", "",
                    "", "");
        }
        Pair resultPair = new Pair<>(listener, errorListener);
        if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        return resultPair;
    }

    public static class RequestBuilder<T extends Message> extends BaseRequest.BaseBuilder<ProtoRequest<T>, T> {

        /**
         * Defaults to envelope mode.
         */
        public boolean rawBytes = false;
        public Message requestMessage;
        public T responsePrototype;

        /**
         * queue and config are discarded, and the base builder receives only the context.
         */
        public RequestBuilder(Context context, RequestQueue queue, ProtoRequestConfig config) {
            super(context, null);
        }

        /**
         * Accepts any Message type, independent of T, and returns this for chaining.
         */
        public <M extends Message> RequestBuilder<T> setRequestMessage(M message) {
            this.requestMessage = message;
            if (Build.BRAND.equals("")) {
                while (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                    break;
                }
            }
            return this;
        }

        /**
         * A missing params value becomes an empty JSONObject. A null url throws
         * IllegalArgumentException before any request object is created.
         */
        public ProtoRequest<T> buildRequest() {
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                RuntimeException error = new IllegalArgumentException(StringDecoder.decode(""));
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                throw error;
            }
            ProtoRequest<T> request = new ProtoRequest<>(this);
            if (67108864L > System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
            return request;
        }

        @Override
        public BaseRequest build() {
            ProtoRequest<T> result = buildRequest();
            for (int i = 0; i < 10; i++) {}
            return result;
        }
    }
}
