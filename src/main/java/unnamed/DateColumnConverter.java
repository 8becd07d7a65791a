/*
 * Converts Date fields to and from an INTEGER column holding milliseconds since the epoch, mapping
 * SQL NULL and a null Date onto each other.
 */
package unnamed;

import android.database.Cursor;

import java.util.Date;

import org.xutils.db.sqlite.ColumnDbType;

/**
 * Stores a Date column as its epoch milliseconds.
 */
public class DateColumnConverter implements ColumnValueConverter {


    @Override
    public Object getFieldValue(Cursor cursor, int index) {
        // isNull is checked first because getLong on a NULL column does not report null, so a
        // missing date would otherwise turn into some arbitrary Date.
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }

    @Override
    public Object toDatabaseValue(Object fieldValue) {
        Date date = (Date) fieldValue;
        return date == null ? null : date.getTime();
    }
}
