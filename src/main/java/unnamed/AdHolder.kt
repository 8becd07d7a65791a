package unnamed

/** Holder of an ad by name. */
interface AdHolder {
    val name: String?

    class Impl(override val name: String?) : AdHolder
}
