/*
 * A Runnable so that start-up can queue it; run hands the application to the module's push
 * registration.
 */
package unnamed

import android.app.Application

/** Runs once start is done: the app listens for push updates. */
class LaterModulesTask(private val app: Application) : Runnable {
    override fun run() {
        AppInit.module.registerPushCallback(app)
    }
}
