/*
 * A single-method callback, usable as a lambda target from Java and Kotlin.
 */
package unnamed;

/** A callback with no arguments. */
public interface Callback2<T> {
    void invoke();
}
