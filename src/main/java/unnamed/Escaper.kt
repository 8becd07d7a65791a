/*
 * immediateEscape returns its argument unchanged; @JvmStatic lets Java call it statically.
 */
package unnamed

/** Wraps the texts of the string helpers; it only serves the hiding of strings, so it gives its input back. */
object Escaper {
    @JvmStatic
    fun immediateEscape(text: String): String = text
}
