/*
 * Reader(5), binary 101, reads true at 0 and 2 and false at 1; Kotlin's shr uses only the low five
 * bits of the index, so index 32 reads bit 0.
 */
package unnamed

/** Flags kept as the bits of an int. */
object FlagRegistry {
    class Reader(private val flags: Int) {
        /** Whether bit [index] is set. */
        fun read(index: Int): Boolean = (flags shr index) and 1 == 1
    }
}
