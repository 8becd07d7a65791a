package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullFlowCollector implements uo3 {
    // Always fails with a NullPointerException.
    @Nullable
    @Override
    public Object emit(Object value, @NotNull iu2 continuation) {
        // throw null raises a NullPointerException with no message.
        throw null;
    }
}
