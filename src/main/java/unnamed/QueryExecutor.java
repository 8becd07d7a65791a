/*
 * Reads all rows of the builder's table, with no filter, into a new list, converting each row with
 * the builder's reader.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Runs a {@link QueryBuilder}'s query, in the order given by {@link #orderBy}. */
public class QueryExecutor<T> {
    private final QueryBuilder<T> builder;
    private String orderBy;

    public QueryExecutor(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    /** Orders the rows by this column; the column name must be one of the table's. */
    public QueryExecutor<T> orderBy(String column) {
        // The value goes straight into SQL's ORDER BY, so it may carry "DESC" as well. When it is
        // null, SQLite decides the order.
        this.orderBy = column;
        return this;
    }

    public List<T> list() {
        List<T> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when the reader throws. An empty table gives
        // an empty list.
        try (Cursor cursor = builder.db.query(builder.table, null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                rows.add(builder.reader.read(cursor));
            }
        }
        return rows;
    }
}
