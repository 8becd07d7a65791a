/*
 * Logs a decoded message, then checks and records a decoded string through AppLaunchHelper. If the
 * check returns true, it cancels only the secondary job; otherwise it schedules a task.
 */
package com.lorvaria.cleaner.xmwakeup

import unnamed.AppLaunchHelper
import unnamed.LogUtil
import unnamed.PrefsUtils

object XmWakeUpManagerHotLaunch2 : () -> Unit {
    override fun invoke() {
        PrefsUtils.log(LogUtil.decode(""), AppLaunchHelper.getLogTag())
        if (AppLaunchHelper.checkAndRecord(AppLaunchHelper.instance, LogUtil.decode(""))) {
            AppLaunchHelper.instance.cancelSecondaryJob()

        } else {
            AppLaunchHelper.scheduleTask(AppLaunchHelper.instance, LogUtil.decode(""))
        }
    }
}
