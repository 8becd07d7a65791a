package unnamed

/** The store NotificationRotator writes its flags and counters to is the app's one key-value store. */
typealias KvStore = PageCounter
