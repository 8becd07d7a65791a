/*
 * onPreInit, initSdk and registerPushCallback receive a nullable application, and implementations
 * must handle null. The server calls answer through the IResponse they are given.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.blizzard.tool.network.response.IResponse

/** A module's start-up steps and the server calls it offers, in the order [AppInit] runs them. */
interface ModuleLifecycle {
    fun onPreInit(app: Application?)
    fun onAppCreate(app: Application)
    fun initSdk(context: Application?, mainProcess: Boolean)
    fun initDelayed(app: Application, mainProcess: Boolean)
    fun initLaterModules(app: Application)
    /**
     * eventType and success are plain booleans passed through, and eventId may be null.
     */
    fun recordEvent(context: Context, eventType: Boolean, eventId: String?, success: Boolean, callback: IResponse<Any?>)
    fun checkReviewStatus(context: Context, callback: IResponse<Any?>)
    fun sendStartupStats()
    fun registerPushCallback(application: Application?)
    fun collectDeviceInfo(context: Context)
    fun requestConfig(callback: IResponse<Any?>)
    fun queryLaunchStatus(callback: IResponse<Any?>)
    fun reportDailyUsage()
}
