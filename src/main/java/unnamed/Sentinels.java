/*
 * One shared coroutines Symbol, NO_VALUE, kept as a marker object that is distinct from null.
 */
package unnamed;

import kotlin.jvm.JvmField;
import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;

public final class Sentinels {
    @JvmField
    @NotNull
    public static final Symbol noValue = new Symbol("NO_VALUE");
}
