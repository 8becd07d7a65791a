/*
 * Gives a Kotlin one-argument function type a Java name and adds no methods.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Transformer<P1, R> extends Function1<P1, R> {
}
