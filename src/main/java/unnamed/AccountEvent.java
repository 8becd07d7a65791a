package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

/** An account change posted on the event bus: code 12 is "user info updated". */
public class AccountEvent {
    public final int code;
    public final UserInfoBean userInfo;

    public AccountEvent(int code, UserInfoBean userInfo) {
        this.code = code;
        this.userInfo = userInfo;
    }
}
