package com.rn.io.utils

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.router.service.ILaunchModuleService
import org.json.JSONException
import unnamed.EventReporter
import unnamed.LogUtil
import unnamed.ModuleRouter
import unnamed.TestMode
import unnamed.UserSession

object CallIntentUtils {
    val eventName = LogUtil.decode("")
    
    var lastCallTime = 0L
    const val ONE_HOUR_MILLIS = 60 * 60 * 1000L
    var lastResult = false
    
    /**
     * 检查是否可以拨打意图
     */
    @Synchronized
    @JvmStatic
    fun checkCallIntent(callback: (result: Boolean) -> Unit) {
        if (TextUtils.isEmpty(UserSession.getUserId()) || UserSession.isDisabled()) {
            if (TestMode.enabled) {
                ToastUtils.showShort(LogUtil.decode(""))
            }
            reportCallResult(false, LogUtil.decode(""))
            callback(false)
            return
        }
        
        val module = ModuleRouter
            .getInstance()
            .getService(LogUtil.decode("")) as ILaunchModuleService?
            ?: run {
                // 模块不存在，默认允许
                reportCallResult(true, LogUtil.decode(""))
                callback(true)
                return
            }
        
        // 频率控制：一小时内只有一次请求机会
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastCallTime < ONE_HOUR_MILLIS) {
            // 一小时内，直接使用最近一次的结果
            reportCallResult(lastResult, LogUtil.decode(""))
            callback(lastResult)
            return
        }
        
        // 记录本次请求时间
        lastCallTime = currentTime
        
        module.requestCallIntent { json: JSONObject? ->
            if (json == null) {
                lastCallTime = 0L
                reportCallResult(false, LogUtil.decode(""))
                callback(false)
                return@requestCallIntent
            }
            
            val allow = json.getBoolean(LogUtil.decode(""))
            lastResult = allow
            reportCallResult(allow, LogUtil.decode(""))
            
            callback(allow)
        }
    }
    
    
    fun reportCallResult(allow: Boolean, reason: String) {
        LogUtil.decode("")
        // 上报打点事件
        val eventData = org.json.JSONObject()
        try {
            eventData.put(LogUtil.decode(""), allow)
            eventData.put(LogUtil.decode(""), reason)
            EventReporter.track(LogUtil.decode(""), eventData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
