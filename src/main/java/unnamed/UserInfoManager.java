package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

/** Holds the signed-in user's info as the server last sent it. */
public class UserInfoManager {
    private volatile UserInfoBean userInfo;

    public void updateUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
