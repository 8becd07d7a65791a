/*
 * Handles a Volley response holding user info JSON. It converts the JSONObject to a UserInfoBean
 * with fastjson and stores it in the user info manager. It then posts an AccountEvent with code 12
 * on the event bus and, when a callback was given, posts the callback's task through ThreadRunner.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.common.account.UserInfoBean;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoResponseListener implements Response.Listener {
    public final UserInfoManager userInfoManager;
    public final UserInfoCallback callback;

    public UserInfoResponseListener(UserInfoManager userInfoManager, UserInfoCallback callback) {
        this.userInfoManager = userInfoManager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        Objects.requireNonNull(userInfoManager);
        // The JSONObject goes back to text so fastjson can bind its fields onto UserInfoBean.
        UserInfoBean userInfoBean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        userInfoManager.updateUserInfo(userInfoBean);
        EventBus.getInstance().post(new AccountEvent(12, userInfoBean));
        if (callback != null) {
            // The callback runs through ThreadRunner, not inside this response handler.
            ThreadRunner.post(new UserInfoCallbackTask(callback, userInfoBean));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
