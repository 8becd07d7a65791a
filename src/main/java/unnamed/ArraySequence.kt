/*
 * Lets an array be iterated lazily as a Sequence without copying it.
 */
package unnamed

internal class ArraySequence(val array: Array<out Any>) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = array.iterator()
}
