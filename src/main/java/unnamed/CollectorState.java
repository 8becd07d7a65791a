package unnamed;

import com.google.common.collect.Table;
import com.google.common.collect.Tables;

import java.util.LinkedHashMap;
import java.util.function.BinaryOperator;

/** State of a table collector: the cells put so far, rows and columns in the order first put. */
public final class CollectorState<R, C, V> {
    public final Table<R, C, V> table = Tables.newCustomTable(new LinkedHashMap<>(), LinkedHashMap::new);

    /** Puts the cell; a value already in that cell is merged with the new one. */
    public void put(R row, C column, V value, BinaryOperator<V> merger) {
        V old = table.get(row, column);
        table.put(row, column, old == null ? value : merger.apply(old, value));
    }
}
