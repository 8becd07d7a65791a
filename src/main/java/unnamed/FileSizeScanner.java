/*
 * collectFileInfo walks a StorageFile's folder recursively. For each file it reaches, it adds one
 * to the item's file count and the file's length to its size. The shared stopRequested flag is
 * checked at every step, so setting it from another thread ends the walk soon. isReady reports
 * whether shared storage is mounted, read-only mounts included.
 */
package unnamed;

import android.os.Environment;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;

/** Counts the files and bytes under a folder into a junk item. */
public final class FileSizeScanner {
    /** Set to stop a running collection early. */
    public static volatile boolean stopRequested;

    /** Shared storage can be scanned: it is mounted. */
    public static boolean isReady() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /** Adds the count and sizes of the files under the folder (only its own files if topLevelOnly). */
    public static void collectFileInfo(SecondLevelGarbageInfo info, StorageFile dir, boolean topLevelOnly) {
        collect(info, dir.file, topLevelOnly);
    }

    private static void collect(SecondLevelGarbageInfo info, File file, boolean topLevelOnly) {
        // Files counted before the stop stay in the item, so a stopped walk leaves partial totals.
        if (stopRequested) {
            return;
        }
        if (file.isFile()) {
            info.setFilesCount(info.getFilesCount() + 1);
            info.setGarbageSize(info.getGarbageSize() + file.length());
            return;
        }
        File[] children = file.listFiles();
        // listFiles gives null for an unreadable folder or for something that is not a folder, and
        // such entries add nothing.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isFile() || !topLevelOnly) {
                collect(info, child, topLevelOnly);
            }
        }
    }
}
