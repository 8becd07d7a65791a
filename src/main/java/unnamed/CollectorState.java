/*
 * Collects cells into a Guava hash table. put merges a new value into a cell that already holds
 * one, so with a summing merger, putting 2 and then 3 in one cell stores 5.
 */
package unnamed;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.function.BinaryOperator;

/** State of a table collector: the cells put so far, rows and columns in the order first put. */
public final class CollectorState<R, C, V> {
    public final Table<R, C, V> table = HashBasedTable.create();

    /** Puts the cell; a value already in that cell is merged with the new one. */
    public void put(R row, C column, V value, BinaryOperator<V> merger) {
        V old = table.get(row, column);
        table.put(row, column, old == null ? value : merger.apply(old, value));
    }
}
