package unnamed

import android.app.Application

/** Runs once start is done: review status, config and launch status, kept in [ConfigManager]. */
class LaterModulesTask(private val app: Application) : Runnable {
    override fun run() {
        val manager = ConfigManager.getInstance()
        AppInit.module.checkReviewStatus(app, WrappedCallback(manager, null))
        AppInit.module.requestConfig(WrappedCallback(manager, null))
        AppInit.module.queryLaunchStatus(WrappedCallback(manager, null))
    }
}
