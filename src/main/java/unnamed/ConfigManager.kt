package unnamed

/** Keeps the last answer and the last error of the launch module's server requests. */
class ConfigManager private constructor() {
    @Volatile
    var lastAnswer: Any? = null

    @Volatile
    var lastError: String? = null

    companion object {
        private val INSTANCE = ConfigManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
