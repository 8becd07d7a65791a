/*
 * Identifies a class by its Java class alone. Both equality and hash come from jClass, and the
 * module name is dropped.
 */
package unnamed

internal class NoReflectionKClass(
    override val jClass: Class<*>,
    @Suppress("unused") moduleName: String
) : ClassContainer {
    override fun hashCode(): Int =
        jClass.hashCode()

    override fun equals(other: Any?): Boolean =
        other is NoReflectionKClass && jClass == other.jClass

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}
