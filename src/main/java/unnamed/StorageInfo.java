package unnamed;

import android.os.Environment;
import android.os.StatFs;

/** The device's internal storage. */
public final class StorageInfo {
    private StorageInfo() {
    }

    /** Total bytes of the data partition. */
    public static long getStorageSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }
}
