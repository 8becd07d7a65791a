package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

public final class UserInfoCallbackTask implements Runnable {
    public final UserInfoCallback callback;
    public final UserInfoBean userInfo;

    public UserInfoCallbackTask(UserInfoCallback callback, UserInfoBean userInfo) {
        this.callback = callback;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        callback.onUserInfo(userInfo);
    }
}
