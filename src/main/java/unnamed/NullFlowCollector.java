/*
 * FlowCollector that ends any collection at the first emitted value, because emit throws instead
 * of returning.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullFlowCollector implements FlowCollector {
    // Always fails with a NullPointerException.
    @Nullable
    @Override
    public Object emit(Object value, @NotNull Continuation continuation) {
        throw null;
    }
}
