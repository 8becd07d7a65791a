/*
 * Implementers expose their Java class through the read-only jClass property.
 */
package unnamed

/** Something declared in, or standing for, a Java class. */
interface ClassContainer {
    val jClass: Class<*>
}
