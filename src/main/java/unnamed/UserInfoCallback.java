package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

public interface UserInfoCallback {
    void onUserInfo(UserInfoBean userInfo);
}
