// Stand-in for the ad SDK's user-info bean (com.xiang.yun), which is not served: the app only parses and passes it.
package com.xiang.yun.common.base.common.account;

public class UserInfoBean {
}
