/*
 * Logs a decoded message with the given integer appended, under AppLaunchHelper's log tag.
 */
package com.lorvaria.cleaner.xmwakeup

import unnamed.AppLaunchHelper
import unnamed.LogUtil
import unnamed.PrefsUtils

object XmWakeUpManagerCodeLaunch1 : (Int) -> Unit {
    override fun invoke(p1: Int) {
        PrefsUtils.log(LogUtil.decode("") + p1, AppLaunchHelper.getLogTag())
    }
}
