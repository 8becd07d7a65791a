/*
 * Registers the launch service with ModuleRouter first, then runs pre-init, app creation and SDK
 * setup in that order in every process; delayed init and the later modules run only in the main
 * process.
 */
package unnamed

import android.app.Application

/** Runs the launch module's lifecycle at app start: the Application's onCreate calls [onCreate]. */
object AppInit {
    @JvmStatic
    val module: ModuleLifecycle = AppLaunchModule()

    @JvmStatic
    fun onCreate(app: Application) {
        ModuleRouter.getInstance().register(LogUtil.decode(""), LaunchModuleService())
        val mainProcess = AppContext2.isMainProcess()
        module.onPreInit(app)
        module.onAppCreate(app)
        module.initSdk(app, mainProcess)
        if (mainProcess) {
            module.initDelayed(app, true)
            module.initLaterModules(app)
        }
    }
}
