/*
 * FlowCollector whose emit ignores each value and returns null without using the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFlowCollector implements FlowCollector {
    @Nullable
    @Override
    public Object emit(Object value, @NotNull Continuation continuation) {
        return null;
    }
}
