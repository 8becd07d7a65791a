package unnamed

import android.app.Application
import android.content.Context
import com.blizzard.tool.network.response.IResponse

/** A module's start-up steps and the server calls it offers, in the order [AppInit] runs them. */
interface ModuleLifecycle1 {
    fun onPreInit(app: Application?)
    fun onAppCreate(app: Application)
    fun initSdk(context: Application?, intEnv: Boolean)
    fun initDelayed(app: Application, delayMillis: Boolean)
    fun initLaterModules(app: Application)
    fun recordEvent(context: Context, eventType: Boolean, eventId: String?, success: Boolean, parseClass: IResponse<Any?>)
    fun checkReviewStatus(context: Context, callback: IResponse<Any?>)
    fun sendStartupStats()
    fun registerPushCallback(application: Application?)
    fun collectDeviceInfo(cx: Context)
    fun requestConfig(cb: IResponse<Any?>)
    fun queryLaunchStatus(cb: IResponse<Any?>)
    fun reportDailyUsage()
}
