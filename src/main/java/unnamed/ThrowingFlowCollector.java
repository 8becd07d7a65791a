/*
 * FlowCollector that rethrows one stored throwable, checked or not, from every emit, so collecting
 * into it fails at the first value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingFlowCollector implements FlowCollector<Object> {

    public final Throwable throwable;

    public ThrowingFlowCollector(@NotNull Throwable throwable) {
        this.throwable = throwable;
    }

    @Nullable
    @Override
    public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> continuation) {
        // sneakyThrow never returns, so this throw is never reached. Binding T to RuntimeException
        // lets a checked throwable escape without a throws clause.
        throw ThrowingFlowCollector.<RuntimeException>sneakyThrow(throwable);
    }

    // Rethrows the stored throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
