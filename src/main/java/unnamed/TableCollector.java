/*
 * Accumulator step for collecting inputs into an ImmutableTable. For each input it computes a row
 * key, a column key and a value with the three stored functions and puts them into the collector
 * state. The merge function is passed with every put, for the state to use when that row-column
 * cell already holds a value.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/** Accumulator that puts each input into an ImmutableTable collector state. */
public final class TableCollector<T, R, C, V>
    implements BiConsumer<CollectorState<R, C, V>, T> {
  public final Function<? super T, ? extends R> rowFunction;
  public final Function<? super T, ? extends C> columnFunction;
  public final Function<? super T, ? extends V> valueFunction;
  public final BinaryOperator<V> mergeFunction;

  public TableCollector(
      Function<? super T, ? extends R> rowFunction,
      Function<? super T, ? extends C> columnFunction,
      Function<? super T, ? extends V> valueFunction,
      BinaryOperator<V> mergeFunction) {
    this.rowFunction = rowFunction;
    this.columnFunction = columnFunction;
    this.valueFunction = valueFunction;
    this.mergeFunction = mergeFunction;
  }

  @Override
  public final void accept(CollectorState<R, C, V> state, T input) {
    // Arguments are evaluated left to right, so for each input the row, column and value functions
    // are each applied once, in that order.
    state.put(
        rowFunction.apply(input), columnFunction.apply(input), valueFunction.apply(input), mergeFunction);
  }
}
