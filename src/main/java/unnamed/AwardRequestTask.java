/*
 * Sends a POST request for an award and hands the parsed result to a callback. requestAward fills
 * a NetRequest builder with a URL built from a path, an empty JSON body, success and error
 * listeners tied to Award, and the POST method, then builds and sends it; getEndpoint reports the
 * endpoint string for this source.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.xiang.yun.major.adcore.web.net.Award;

import org.json.JSONObject;

public class AwardRequestTask extends EndpointSource {

    public AwardRequestTask(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
        String endPoint = LogUtil.decode("");
        for (int i = 0; i < 10; i++) {

        }
        return endPoint;
    }

    /**
     * 获奖请求
     *
     * @param callback 结果回调
     */
    public void requestAward(ApiCallback<ApiResponse<Award>> callback) {
        String path = LogUtil.decode("");
        NetRequest.Builder builder = newRequestBuilder();
        builder.url = buildUrl(path);
        JSONObject jsonObject = new JSONObject();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        builder.jsonObject = jsonObject;
        // Both listeners get Award.class and the same callback, so success and failure are both
        // reported through that one callback.
        ApiResponseListener responseListener = new ApiResponseListener(Award.class, callback);
        builder.responseListener = responseListener;
        ApiErrorListener errorListener = new ApiErrorListener(Award.class, callback);
        builder.errorListener = errorListener;
        builder.method = Request.Method.POST;
        builder.build().send();
        for (int i = 0; i < 10; i++) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
