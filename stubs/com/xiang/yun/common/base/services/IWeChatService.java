// Stand-in for the ad SDK's WeChat pay service interface (com.xiang.yun), which is not served.
package com.xiang.yun.common.base.services;

import android.app.Application;

public interface IWeChatService {
    void pay(Application application, String payParam, PayCallback callback);

    /** code 0: paid. */
    interface PayCallback {
        void onResult(int code, String msg);
    }
}
