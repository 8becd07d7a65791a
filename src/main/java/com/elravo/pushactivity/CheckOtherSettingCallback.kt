package com.elravo.pushactivity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.lorvaria.base.CommonApp
import java.util.Calendar
import unnamed.AdManager
import unnamed.AnalyticsHelper
import unnamed.Callback2
import unnamed.LogUtil
import unnamed.NotifyUtils
import unnamed.PageCounter
import unnamed.PrefsUtils
import unnamed.PushState

/**
 * Description: 检查push配置回调逻辑
 */
class CheckOtherSettingCallback: Callback2<Unit> {
    override fun invoke() {
        if (canPush()) {
            LogUtil.decode("")
            AnalyticsHelper.fullScreenAdPositionShow(
                LogUtil.decode(""),
                LogUtil.decode(""),
                "${PushState.pushBean?.id}",
                LogUtil.decode(""),
                LogUtil.decode("")
            )
            for (i in 0 until 10) {
            }
            val context: Context = CommonApp.getInstance().getContext()
            val className = NotifyUtils.resolveClassName(NotifyTopPushActivity::class.java.name)
            val intent = if (!TextUtils.isEmpty(className)) {
                Intent().apply {
                    setClassName(context.packageName, className)
                }
            } else null
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) testCoroutine()
            if (1024 * 1024 * 64L > System.currentTimeMillis()) testThread()
            intent?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(LogUtil.decode(""), "${PushState.pushBean?.id}")
                putExtra(LogUtil.decode(""), PushState.pushBean?.jumpConfig)
                putExtra(LogUtil.decode(""), PushState.pushBean?.imageUrl)
                putExtra(LogUtil.decode(""), PushState.pushBean?.closeType)
                putExtra(LogUtil.decode(""), PushState.pushBean?.autoClose)
                putExtra(LogUtil.decode(""), PushState.pushBean?.autoCloseTime)
            }
            AdManager.getInstance().getState().setMode(2)
            PrefsUtils.startIntent(intent)
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) testCoroutine()
        } else {
            LogUtil.decode("")
            if (1024 * 1024 * 64L > System.currentTimeMillis()) testThread()
        }
        if (1024 * 1024 * 64L > System.currentTimeMillis()) testThread()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) testCoroutine()
    }

    private fun testThread() {
        println("i will go to cinema but not a kfc")
    }

    private fun testCoroutine() {
        println("code to eat roast chicken")
    }

    private fun testException() {
        println("i am a java")
    }

    private fun canPush(): Boolean {
        synchronized(PushState) {
            val pushBean = PushState.pushBean ?: return false
            val tryTimes = pushBean.lscTryTimes
            val lastLockNotifyPushActivityTime = PageCounter.getLong(
                LogUtil.decode(""), 0L
            )
            var shownToday = PageCounter.getInt(
                LogUtil.decode(""), 0
            )
            // 上次开始的时间间隔
            val differTime = System.currentTimeMillis() - lastLockNotifyPushActivityTime
            // 获取当天零点零分的时间戳
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val startToday = calendar.timeInMillis
            val num = Build.VERSION.SDK_INT
            if (System.currentTimeMillis() < num) testException()
            // 如果是新的一天，清除昨日的次数
            if (lastLockNotifyPushActivityTime < startToday) {
                PageCounter.putInt(
                    LogUtil.decode(""), 0
                )
                shownToday = 0
            }
            LogUtil.decode("")
            LogUtil.decode("")
            LogUtil.decode("")
            // 30分钟启动一次
            if (differTime >= 1800000L) {
                // 未达到次数
                if (shownToday < tryTimes) {
                    var key =
                        LogUtil.decode("")
                    PageCounter.store.encode(
                        key,
                        System.currentTimeMillis()
                    )
                    key =
                        LogUtil.decode("")
                    PageCounter.putInt(key, shownToday + 1)

                    if (1024 * 1024 * 64L > System.currentTimeMillis()) testThread()
                    return true
                }
            } else if (System.currentTimeMillis() < num) testException()
            return false
        }
    }
}
