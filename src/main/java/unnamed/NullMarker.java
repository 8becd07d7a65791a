/*
 * Empty final implementation of Flow with no state or behavior of its own.
 */
package unnamed;

public final class NullMarker implements Flow {
}
