// Stand-in for the ad SDK's in-app purchase interface (com.xiang.yun), which is not served: the methods the
// app implements and the callback and data types they take.
package com.xiang.yun.common.base.services.function;

import android.app.Activity;

import com.android.volley.VolleyError;

import org.json.JSONArray;

public interface FunctionInnerBuy {
    void bindPhoneToGlobalUser(String phone, SuccessCallback<String> successCallback, FailureCallback failureCallback);

    void getGlobalUser(SuccessCallback<GlobalUser> callback);

    void orderWithCommodity(Activity activity, int channel, OrderConfig config, SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback);

    void orderWithCommodity(OrderConfig config, SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback);

    void setUserId(String userId);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, FailureCallback failureCallback);

    void subscribeCommodityByAlipay(OrderConfig config, SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback);

    void queryCommodityList(SuccessCallback<JSONArray> callback, FailureCallback failureCallback);

    void queryCommodityList(String commodityIdList, SuccessCallback<JSONArray> callback, FailureCallback failureCallback);

    interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    interface FailureCallback {
        void onFailure(CallbackResult result);
    }

    class CallbackResult {
        private final int code;
        private final String msg;

        public CallbackResult(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public static CallbackResult fromError(VolleyError error) {
            return new CallbackResult(500, error.getMessage());
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    class GlobalUser {
        private long userId;
        private String phone;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    class OrderConfig {
        private final String commodityID;
        private final int commodityNum;

        public OrderConfig(String commodityID, int commodityNum) {
            this.commodityID = commodityID;
            this.commodityNum = commodityNum;
        }

        public String getCommodityID() {
            return commodityID;
        }

        public int getCommodityNum() {
            return commodityNum;
        }
    }

    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    class OrderStatus {
    }
}
