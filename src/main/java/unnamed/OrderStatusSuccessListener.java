/*
 * Turns a successful order-status response into a FunctionInnerBuy.OrderStatus and hands it to the
 * caller's success callback. It reports -1 to the failure callback when parsing yields null. The
 * service argument in the constructor is not kept.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.CallbackResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.FailureCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.SuccessCallback;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

public class OrderStatusSuccessListener implements Response.Listener {
    public final SuccessCallback successCallback;
    public final FailureCallback failureCallback;

    public OrderStatusSuccessListener(InnerBuyService inst, SuccessCallback successCallback, FailureCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    /**
     * The org.json object is turned to text and bound again by fastjson, which maps JSON field
     * names onto OrderStatus properties; a non-JSONObject response throws ClassCastException.
     */
    @Override
    public void onResponse(Object response) {
        // 解析JSON响应
        FunctionInnerBuy.OrderStatus status = JSON.parseObject(((JSONObject) response).toString(), FunctionInnerBuy.OrderStatus.class);
        if (status != null) {
            successCallback.onSuccess(status);
        } else {
            failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
        }
    }
}
