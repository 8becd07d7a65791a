package unnamed;

import com.blankj.utilcode.util.SDCardUtils;

/** The device's internal storage. */
public final class StorageInfo {
    private StorageInfo() {
    }

    /** Total bytes of the data partition. */
    public static long getStorageSize() {
        return SDCardUtils.getInternalTotalSize();
    }
}
