/*
 * Turns two mapping functions into a BiConsumer that puts one entry per input into a Guava
 * ImmutableRangeMap.Builder, as a collector accumulator would.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RangeEntryConsumer implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;

    public RangeEntryConsumer(Function keyMapper, Function valueMapper) {
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
    }

    /**
     * The key function must return a Range and the builder must be an ImmutableRangeMap.Builder,
     * or the casts throw; Guava rejects empty ranges.
     */
    @Override
    public final void accept(Object builder, Object input) {
        ((ImmutableRangeMap.Builder) builder).put((Range) keyMapper.apply(input), valueMapper.apply(input));
    }
}
