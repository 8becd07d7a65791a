/*
 * Holds the finished SDK settings and exposes two views of them as maps, each built new on every
 * call, so a map already handed out does not see later changes. The builder and the config share
 * AppConfigFields. build copies every field from the builder to a fresh config by reflection, so
 * the config gets the builder's values at that moment. getConfig reads the config stored in
 * AppContext2 and turns its identity values into JSON.
 */
package unnamed

import android.app.Application
import org.json.JSONObject

/** The SDK settings built at start (see [AppLaunchModule.initSdk]); the main process keeps them in [AppContext2]. */
class AppConfig : AppConfigFields() {
    fun isDebugBuild(): Boolean = debugMode

    /** The identity values of this config, by name. */
    fun configs(): Map<String, Any?> = mapOf(
        "appId" to appId, "appKey" to appKey, "appName" to appName, "channel" to channel,
        "packageName" to packageName, "baseUrl" to baseUrl, "mode" to mode
    )

    /** The switches every part of the app reads through [GlobalConfig]. */
    fun globalSettings(): Map<String, Any?> = mapOf(
        "debug" to debugMode, "oem" to oem, "background" to backgroundEnabled,
        "foreground" to foregroundEnabled, "agreement" to agreementEnabled
    )

    /**
     * Each setter applies its value and returns this builder so calls chain; a field with no
     * setter keeps its default unless it is assigned directly.
     */
    class Builder : AppConfigFields() {
        fun mode(v: Int) = apply { mode = v }
        fun appKey(v: String) = apply { appKey = v }
        fun secret(v: String) = apply { secret = v }
        fun baseUrl(v: String) = apply { baseUrl = v }
        fun cdnUrl(v: String) = apply { cdnUrl = v }
        fun channel(v: String) = apply { channel = v }
        fun appName(v: String?) = apply { appName = v }
        fun hosts(v: List<String>) = apply { hosts = v }
        fun logEnabled(v: Boolean) = apply { logEnabled = v }
        fun packageName(v: String) = apply { packageName = v }
        fun oem(v: Int) = apply { oem = v }
        fun backgroundEnabled(v: Boolean) = apply { backgroundEnabled = v }
        fun agreementEnabled(v: Boolean) = apply { agreementEnabled = v }
        fun foregroundEnabled(v: Boolean) = apply { foregroundEnabled = v }
        fun launchScheme(v: String?) = apply { launchScheme = v }
        fun timeout(v: Long) = apply { timeout = v }
        fun locale(v: String?) = apply { locale = v }
        fun theme(v: Int) = apply { theme = v }
        fun certPath(v: String?) = apply { certPath = v }
        fun sessionId(v: String?) = apply { sessionId = v }
        fun updateChecker(v: Any?) = apply { updateChecker = v }
        fun eventListener(v: Any?) = apply { eventListener = v }
        fun pushListener(v: Any?) = apply { pushListener = v }
        fun reviewListener(v: Any?) = apply { reviewListener = v }
        fun initCallback(v: Any?) = apply { initCallback = v }
        fun launchCallback(v: Any?) = apply { launchCallback = v }

        fun build(): AppConfig {
            val config = AppConfig()
            // declaredFields lists the private backing fields of AppConfigFields' vars, which is
            // why isAccessible is needed. The copy is shallow: for example, a list given to hosts
            // is the same object in the built config.
            for (field in AppConfigFields::class.java.declaredFields) {
                field.isAccessible = true
                field.set(config, field.get(this))
            }
            return config
        }
    }

    /**
     * In getConfig, a stored config of any other type makes the cast throw, and null gives an
     * empty object.
     */
    companion object {
        @JvmStatic
        fun builder() = Builder()

        /** The stored config's values as JSON (empty before the SDK is set up). */
        @JvmStatic
        fun getConfig(app: Application): JSONObject = JSONObject((AppContext2.config as AppConfig?)?.configs() ?: emptyMap<String, Any?>())
    }
}
