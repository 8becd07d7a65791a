// Stand-in for the ad SDK's WeChat pay service (com.xiang.yun), which is not served. WeChat cannot be opened
// here, so a payment ends unpaid (code -2, cancelled) unless a test's own call sets `paid`.
package com.xiang.yun.common.base.services;

import android.app.Application;

public class WeChatPayService implements IWeChatService {
    public static boolean paid;

    @Override
    public void pay(Application application, String payParam, PayCallback callback) {
        if (paid) {
            callback.onResult(0, null);
        } else {
            callback.onResult(-2, "cancelled");
        }
    }
}
