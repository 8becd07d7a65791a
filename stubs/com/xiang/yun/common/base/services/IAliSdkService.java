// Stand-in for the ad SDK's Alipay service interface (com.xiang.yun), which is not served.
package com.xiang.yun.common.base.services;

import android.app.Activity;

public interface IAliSdkService {
    void pay(Activity activity, String payParam, String orderId, PayCallback callback);

    void subscribe(String appKey, String payParam);

    /** code 0: paid. */
    interface PayCallback {
        void onResult(int code, String msg);
    }
}
