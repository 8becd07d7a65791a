package unnamed

/** What the SDK's notifications show, taken from the config's identity values. */
class NotificationConfig(val configs: Map<String, Any?>)
