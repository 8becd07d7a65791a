package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFlowCollector implements uo3 {
    @Nullable
    @Override
    public Object emit(Object value, @NotNull iu2 continuation) {
        // Discards every value and returns null right away.
        return null;
    }
}
