/*
 * Implementations read a field from a cursor column, give the column's type, and map a field value
 * to the value stored.
 */
package unnamed;

import android.database.Cursor;

import org.xutils.db.sqlite.ColumnDbType;

/** Converts a field between its Java value and its database column. */
public interface ColumnValueConverter {
    Object getFieldValue(Cursor cursor, int index);

    ColumnDbType getColumnDbType();

    Object toDatabaseValue(Object fieldValue);
}
