// Stand-in for the ad SDK's Alipay service (com.xiang.yun), which is not served. Alipay cannot be opened here,
// so a payment ends unpaid (code 6001, cancelled) unless a test's own call sets `paid`, and a subscription
// (signed in Alipay) does nothing.
package com.xiang.yun.common.base.services;

import android.app.Activity;

public class AliPayService implements IAliSdkService {
    public static boolean paid;

    @Override
    public void pay(Activity activity, String payParam, String orderId, PayCallback callback) {
        if (paid) {
            callback.onResult(0, orderId);
        } else {
            callback.onResult(6001, "cancelled");
        }
    }

    @Override
    public void subscribe(String appKey, String payParam) {
    }
}
