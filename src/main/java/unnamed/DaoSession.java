/*
 * The constructor opens the scan database and keeps the writable handle for the object's lifetime;
 * the two tables are created only when the file is first created. queryBuilder picks the table and
 * the cursor-to-row mapper from the requested class, so callers get typed rows without naming the
 * table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The scan database (file "clean_path.db"): the scan paths and the packages they know. */
public class DaoSession {
    public static final String DB_NAME = "clean_path.db";

    private final SQLiteDatabase db;

    public DaoSession(Context context) {
        // Opening at version 1 with getWritableDatabase runs on the constructing thread, so
        // building a session does disk work there.
        db = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS " + ScanPath.TABLE
                        + " (path TEXT, packageName TEXT, appName TEXT, garbageName TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS " + InstalledPackage.TABLE + " (packageName TEXT, appName TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    public <T> QueryBuilder<T> queryBuilder(Class<T> type) {
        if (type == ScanPath.class) {
            return new QueryBuilder<>(db, ScanPath.TABLE, cursor -> type.cast(new ScanPath(cursor)));
        }
        // Every class other than ScanPath reads the InstalledPackage table; type.cast throws
        // ClassCastException if the class can't hold an InstalledPackage.
        return new QueryBuilder<>(db, InstalledPackage.TABLE, cursor -> type.cast(new InstalledPackage(cursor)));
    }
}
