package unnamed

import android.app.Application

/** Runs 3 s after start: push callback registration and the two at-most-every-12-h reports. */
class DelayedInitTask(private val mainProcess: Boolean, private val app: Application) : Runnable {
    override fun run() {
        if (!mainProcess) return
        AppInit.module.registerPushCallback(app)
        AppInit.module.sendStartupStats()
        AppInit.module.reportDailyUsage()
    }
}
