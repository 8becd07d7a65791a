/*
 * One eagerly created instance; lastAnswer is volatile, so a value set on one thread is seen by
 * the others.
 */
package unnamed

/** Keeps the last answer of the launch module's server requests. */
class ConfigManager private constructor() {
    @Volatile
    var lastAnswer: Any? = null

    companion object {
        private val INSTANCE = ConfigManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
