/*
 * Volatile, so a state set on one thread is read fresh on others; it starts at 0.
 */
package unnamed

/** The app state last posted on [MessageHub.DEFAULT_KEY]. */
object AppStateHandler {
    @Volatile
    @JvmStatic
    var state = 0
        private set

    @JvmStatic
    fun onStateChanged(state: Int) {
        this.state = state
    }
}
