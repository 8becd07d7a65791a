/*
 * Forwards to Kotlin's Intrinsics so that Java code fails the way Kotlin does, with an exception
 * naming the parameter or expression that was null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of parameters and values, failing with the name of what was null. */
public final class NullChecks {
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }
}
