package unnamed

internal class ArrayIterable(val array: Array<out Any>) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = array.iterator()
}
