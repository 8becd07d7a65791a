/*
 * Hands the application, which may be null, to AppInit.module so that it registers its push
 * callback.
 */
package unnamed

import android.app.Application

/** Push set-up for a sub-process: it listens for push updates like the main process does. */
object PushInitializer {
    @JvmStatic
    fun init(app: Application?) {
        AppInit.module.registerPushCallback(app)
    }
}
