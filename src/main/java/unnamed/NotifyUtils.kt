/*
 * Checks by reflection whether a class name can be loaded, and gives its name or an empty string.
 */
package unnamed

object NotifyUtils {
    /** The name of a class this app can start, or "" when no such class is present. */
    @JvmStatic
    fun resolveClassName(className: String): String =
        try {
            Class.forName(className).name
        } catch (e: ClassNotFoundException) {
            ""
        }
}
