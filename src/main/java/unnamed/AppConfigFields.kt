/*
 * Declares every setting once, so AppConfig.Builder and AppConfig hold the same fields and build
 * can copy them one by one by reflection. Any var with a backing field added here is copied
 * automatically, and the order of declaration does not matter.
 */
package unnamed

/** Every value of [AppConfig], held alike by the builder and the built config. */
open class AppConfigFields {
    /**
     * Required strings default to "" and optional ones to null, so appKey, baseUrl, cdnUrl,
     * channel, packageName and secret are never null by default.
     */
    var mode = 0; var debugMode = false; var verboseLog = false; var appKey = ""; var appId: String? = null
    var baseUrl = ""; var region: String? = null; var productId: String? = null; var cdnUrl = ""
    var versionName: String? = null; var versionCode = 0; var channel = ""; var subChannel: String? = null
    var appName: String? = null; var flavor: String? = null; var statsUrl: String? = null; var maxCount = 0
    var shareKey: String? = null; var logTag: String? = null; var logPath: String? = null
    /**
     * Collections default to shared empty immutable instances, so assign a new collection instead
     * of changing them.
     */
    var routes: Map<String, String> = emptyMap(); var hosts: List<String> = emptyList(); var launchDelay = 0L
    var launchScheme: String? = null; var packageName = ""; var deviceId: String? = null
    var userAgent: String? = null; var uploadUrl: String? = null; var secret = ""; var tokenUrl: String? = null
    var timeout = 0L; var retryCount = 0; var cacheSize = 0L; var locale: String? = null; var theme = 0
    var hostName: String? = null; var proxy: String? = null; var certPath: String? = null
    var fileDir: String? = null; var autoInit = false; var autoInitSet = false; var pushEnabled = false
    var pushEnabledSet = false; var locationEnabled = false; var locationEnabledSet = false
    var sdkVersion: String? = null; var logLevel = 0; var pageSize = 0; var bufferSize = 0; var maxTasks = 0
    var ttl = 0L; var sessionId: String? = null; var accountId: String? = null; var userToken: String? = null
    var serverUrl: String? = null; var fileDirCache: String? = null; var clientId: String? = null
    var signKey: String? = null; var encryptKey: String? = null; var moduleId: String? = null
    var serverTag: String? = null; var shareAppId: String? = null; var shareSecret: String? = null
    var logEnabled = false; var privacyUrl: String? = null; var privacyUrlSet = false
    var agreementEnabled = false; var agreementUrl: String? = null; var agreementUrlSet = false
    /**
     * Listeners and callbacks are typed Any?, so the copy hands the same objects to the config and
     * readers must cast them.
     */
    var startupListener: Any? = null; var updateChecker: Any? = null; var crashListener: Any? = null
    var loginListener: Any? = null; var homeActivity: Class<*>? = null; var splashActivity: Class<*>? = null
    var webActivity: Class<*>? = null; var channels: List<String> = emptyList()
    var notificationConfig: NotificationConfig? = null; var payListener: Any? = null
    var shareListener: Any? = null; var adListener: Any? = null; var eventListener: Any? = null
    var lockScreenActivity: Class<*>? = null; var pushListener: Any? = null; var messageListener: Any? = null
    var messageListenerSet = false; var reviewListener: Any? = null; var oem = 0; var tags: List<String> = emptyList()
    var downloadListener: Any? = null; var downloadListenerSet = false; var installListener: Any? = null
    var backgroundEnabled = false; var foregroundEnabled = false; var keepAliveEnabled = false
    var keepAliveEnabledSet = false; var initCallback: Any? = null; var networkEnabled = false
    var networkEnabledSet = false; var launchCallback: Any? = null; var shortcutEnabled = false
    /**
     * build reads declaredFields, which also lists static fields, so a companion object or any
     * other static added here would make the reflective set fail.
     */
    var shortcutEnabledSet = false
}
