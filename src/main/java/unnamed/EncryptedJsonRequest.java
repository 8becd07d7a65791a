/*
 * JSON request whose response body may be gzip-compressed and AES-encrypted before it is parsed
 * into a JSONObject. A Builder sets the plain-body, prebuilt-body and gzip flags, and build()
 * fills in defaults before constructing the request. parseResponse takes one of two paths. With a
 * prebuilt body it parses the raw text and posts it to the listener. Otherwise it reads the body
 * as text or as bytes, gunzipping when the gzip magic is seen, decrypts unless the body is plain,
 * and routes by the numeric code field to the success task or the error listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xiang.yun.encode.EncodeUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 对JSON响应body执行后执行AES解密
 */
public class EncryptedJsonRequest extends JsonRequest<JSONObject> {

    public EncryptedJsonRequest(Builder builder) {
        super(builder);
    }

    /**
     * 获取一个Builder对象，Builder类中包含了用来设置一些请求的param和body
     */
    public static Builder newBuilder(Context context) {
        Builder builder = new Builder(context, null);
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return builder;
    }

    @Override
    public void parseResponse(@NonNull ResponseBody response, JSONObject requestBody, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Throwable {
        super.parseResponse(response, requestBody, listener, errorListener);

        // Prebuilt path: no decryption and no code check, and when the listener is null the body
        // is never read.
        if (bodyPrebuilt) {
            if (listener != null) {
                JSONObject result = new JSONObject(response.string());
                JsonResponsePoster.post(new ResponseCallbackTask(listener, result));
            }
        } else {
            String result;
            if (useBinaryBody) {
                byte[] bytes = response.bytes();
                String tag = GzipHelper.TAG;
                byte[] header = new byte[2];
                // Assumes the body holds at least two bytes; a shorter body throws an index
                // exception here.
                header[0] = bytes[0];
                header[1] = bytes[1];
                // For gzip data the first two bytes are 0x1f and 0x8b: 0x8b & 0xff gives 0x8b,
                // 0x1f << 8 gives 0x1f00, and OR-ing them gives 0x1f8b; a first byte of 0x80 or
                // more is sign-extended, so the result is negative and never matches.
                int magic = header[1] & 0xff | (header[0] << 8);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // gzip数据以 0x1f8b 开头
                boolean gzipped = magic == 0x1f8b;
                StringBuilder builder = new StringBuilder();
                try (InputStream stream = gzipped ? new GZIPInputStream(new ByteArrayInputStream(bytes))
                        : new ByteArrayInputStream(bytes)) {
                    // The reader uses a decoded charset name and a 1000-character buffer;
                    // try-with-resources closes the stream in every case.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream,
                            LogUtil.decode("")), 1000);
                    String line;
                    // readLine drops line terminators, so a multi-line body is joined into one
                    // string with no newlines, which leaves JSON content intact.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    stream.close();
                } catch (Exception e) {
                    // A read or gunzip failure is only printed, so result holds whatever text was
                    // gathered, possibly empty, and new JSONObject below then throws on empty
                    // text.
                    e.printStackTrace();
                }
                result = builder.toString();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            } else {
                result = response.string();
            }
            if (!plainBody) {
                // Decryption runs unless the plain-body flag is set, and it runs on the
                // decompressed text.
                result = EncodeUtils.decryptAesBody(result);
            }
            if (DebugFlags.isEnabled()) {
                LogUtil.decode("");
                LogUtil.decode("");
            }
            final JSONObject finalResult = new JSONObject(result);
            // optInt returns 0 when the code field is missing or not numeric, so such a response
            // takes the success path.
            int code = finalResult.optInt(LogUtil.decode(""));
            if (code == 0) {
                JsonResponsePoster.post(new ResponseDispatchTask(this,requestBody,listener,finalResult));
            }else {
                // Any non-zero code goes to the error listener together with the message field
                // read by optString, which is empty when that field is absent.
                DateUtils.notifyError(errorListener,code,finalResult.optString(LogUtil.decode("")));
            }
        }

        if ((64 * 1024 * 1024L) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public static class Builder extends RequestBuilder<JSONObject, Builder> {
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * 设置是否对body加密
         */
        public RequestBuilder setPlainBody() {
            // Makes parseResponse skip AES decryption of the response text.
            plainBody = true;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * 自定义body，提前构建body赋给 {@link BaseRequest}
         */
        public RequestBuilder setBodyPrebuilt() {
            // Sends the response down the prebuilt path, which skips both decryption and the code
            // check.
            bodyPrebuilt = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * 设置是否使用gzip
         */
        public RequestBuilder setGzipEnabled() {
            // parseResponse decides whether to gunzip from the magic bytes, not from this flag.
            gzipEnabled = true;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        /**
         * 将Builder内的参数构造成一个 {@link EncryptedJsonRequest} 对象，并返回
         */
        public BaseRequest build() {
            // Defaults are filled before the request is constructed, so the constructor sees
            // complete settings.
            ensureDefaults();
            EncryptedJsonRequest request = new  EncryptedJsonRequest(this);
            if ((64 * 1024 * 1024L) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if ((64 * 1024 * 1024L) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return request;
        }
    }

}
