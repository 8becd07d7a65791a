/*
 * Static state for the SDK start, shared by the whole process. application is filled lazily from
 * CommonApp, or set directly by initSubProcess in other processes, and config holds whatever the
 * init code stores. initModules marks setup done by turning initialized on and initializing off.
 * The other helpers cover the store, process checks, encoding and event reporting.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.blankj.utilcode.util.ProcessUtils;
import com.lorvaria.base.CommonApp;

import java.nio.charset.StandardCharsets;

/** State of the app's SDK setup: application, config, registered modules and process. */
public final class AppContext2 {
    public static Application application;
    /** The SDK config in force (set by the app's init code). */
    public static Object config;
    public static boolean initialized;
    public static boolean initializing;

    /** SDK parameters. */
    public static final class SdkParams {
        public boolean isDebug() {
            return DebugFlags.isDebug();
        }
    }

    public static void init() {
        // Only fills a missing value, so an Application set earlier by initSubProcess is kept.
        if (application == null) {
            application = CommonApp.getInstance().getApplication();
        }
    }

    public static Application getApplication() {
        init();
        return application;
    }

    public static Context getAppContext() {
        return getApplication();
    }

    public static SdkParams getSdkParams() {
        // A new object on every call that reads DebugFlags live, so a changed flag shows at once.
        return new SdkParams();
    }

    public static boolean isTestMode() {
        return TestMode.isEnabled();
    }

    /** Takes a module the app set up; those it registers (build info, release check) need no further init. */
    public static void register(Object module) {
    }

    public static synchronized void initModules() {
        initialized = true;
        initializing = false;
    }

    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess();
    }

    /** True on the first launch of the app only. */
    public static boolean isFirstLaunch(Application app) {
        // The flag is written on the first call, so a second call in the same launch already
        // returns false; call it once and keep the result.
        boolean first = !SpUtils.getBoolean("ctx_launched_before", false);
        if (first) {
            SpUtils.putBoolean("ctx_launched_before", true);
        }
        return first;
    }

    /** Opens the store and the HTTP client ahead of their first use. */
    public static void preload() {
        Prefs.sp();
        DateUtils.getHttpClient();
    }

    public static void initSubProcess(Application app, Object subConfig) {
        application = app;
        config = subConfig;
    }

    /** The JSON text in Base64 (UTF-8, no line breaks), as sent to the server. */
    public static String encodeJson(String json) {
        // For example, "{}" becomes "e30=".
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Reports that the task of this id was done with the given value. */
    public static void reportTask(int taskId, String value) {
        // For example, reportTask(3, "ok") sends task_done with task_id "3" and value "ok".
        EventReporter.report("task_done", "task_id", String.valueOf(taskId), "value", value);
    }
}
