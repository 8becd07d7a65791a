// Stand-in for the maker's reward-ad bean (com.xiang.yun, not served); the app uses it as a type only.
package com.xiang.yun.common.base.beans;

public class AdModuleExcitationBean {
}
