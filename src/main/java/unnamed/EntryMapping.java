/*
 * apply pairs the fixed row entry's key with a column entry's key and value, so row key "r" and
 * column entry ("c", 5) give the cell (r, c, 5); the row's value is never read.
 */
package unnamed;

import com.google.common.collect.Tables;

import java.util.Map;
import java.util.function.Function;

/** Maps a column entry of one row to the table cell (row key, column key, value). */
public final class EntryMapping implements Function {
    public final Map.Entry rowEntry;

    public EntryMapping(Map.Entry rowEntry) {
        this.rowEntry = rowEntry;
    }

    @Override
    public Object apply(Object o) {
        Map.Entry columnEntry = (Map.Entry) o;
        return Tables.immutableCell(rowEntry.getKey(), columnEntry.getKey(), columnEntry.getValue());
    }
}
