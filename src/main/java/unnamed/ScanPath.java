/*
 * One row of the scan_path table, read in the constructor from the cursor's current position. The
 * constructor is package-private and takes a Cursor, so ScanPath::new fits a
 * QueryBuilder.RowReader.
 */
package unnamed;

import android.database.Cursor;

/** A row of the scan database: a junk folder (relative to shared storage) and the app it belongs to. */
public class ScanPath {
    public static final String TABLE = "scan_path";

    public String path;
    public String packageName;
    public String appName;
    public String garbageName;

    ScanPath(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing; a NULL
        // cell gives null.
        path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
        packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
        appName = cursor.getString(cursor.getColumnIndexOrThrow("appName"));
        garbageName = cursor.getString(cursor.getColumnIndexOrThrow("garbageName"));
    }
}
