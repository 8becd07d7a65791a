/*
 * Bundles a database, a table name and a row reader so that QueryExecutor can turn every row of
 * that table into a T. The fields are package-private, and the reader is called once per row while
 * the cursor sits on that row.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A query of all rows of one table of the scan database. */
public class QueryBuilder<T> {
    public interface RowReader<T> {
        T read(Cursor cursor);
    }

    final SQLiteDatabase db;
    final String table;
    final RowReader<T> reader;

    QueryBuilder(SQLiteDatabase db, String table, RowReader<T> reader) {
        this.db = db;
        this.table = table;
        this.reader = reader;
    }
}
