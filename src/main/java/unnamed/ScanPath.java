package unnamed;

import android.database.Cursor;

/** A row of the scan database: a junk folder (relative to shared storage) and the app it belongs to. */
public class ScanPath {
    public static final String TABLE = "scan_path";

    public String path;
    public String packageName;
    public String appName;
    public String garbageName;

    ScanPath(Cursor c) {
        path = c.getString(c.getColumnIndexOrThrow("path"));
        packageName = c.getString(c.getColumnIndexOrThrow("packageName"));
        appName = c.getString(c.getColumnIndexOrThrow("appName"));
        garbageName = c.getString(c.getColumnIndexOrThrow("garbageName"));
    }
}
