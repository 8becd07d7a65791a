/*
 * Maps one cursor row of the installed_package table to its two name columns.
 */
package unnamed;

import android.database.Cursor;

/** A row of the scan database: a package the scan paths know. */
public class InstalledPackage {
    public static final String TABLE = "installed_package";

    public String packageName;
    public String appName;

    /**
     * The cursor must already be on a row; a missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException.
     */
    InstalledPackage(Cursor cursor) {
        packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
        appName = cursor.getString(cursor.getColumnIndexOrThrow("appName"));
    }
}
