/*
 * Copies the array into a new read-only list; an empty array gives an empty list.
 */
package unnamed

object ListFactory {
    @JvmStatic
    fun fromArray(items: Array<String>): List<String> = items.toList()
}
