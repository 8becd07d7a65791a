/*
 * run() does nothing outside the main process. In the main process it sends the launch module's
 * reports, then starts three requests. Each request gets its own WrappedCallback around the shared
 * ConfigManager, so all their answers land in one place.
 */
package unnamed

import android.app.Application

/**
 * Runs 3 s after start: the start reports and requests (startup stats and daily usage at most once in
 * 12 h, review status, config and launch status, answers kept in [ConfigManager]).
 */
class DelayedInitTask(private val mainProcess: Boolean, private val app: Application) : Runnable {
    override fun run() {
        if (!mainProcess) return
        val module = AppInit.module
        module.sendStartupStats()
        module.reportDailyUsage()
        module.checkReviewStatus(app, WrappedCallback(ConfigManager.getInstance(), null))
        module.requestConfig(WrappedCallback(ConfigManager.getInstance(), null))
        module.queryLaunchStatus(WrappedCallback(ConfigManager.getInstance(), null))
    }
}
