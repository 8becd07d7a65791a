package unnamed;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.database.AppDatabase;

/** File name and record checks for the picture recovery scan. */
public final class MediaFileUtils {

    /** The text after the last dot of the URI's last segment, as written; "" when there is none. */
    public static String getExtension(Uri uri) {
        // The extension keeps its case, so "IMG_1.JPG" gives "JPG"; compare it ignoring case.
        return FileUtils.getFileExtension(uri.getLastPathSegment());
    }

    /** Whether a recovered-picture record names this path. Reads the database: not on the main thread. */
    public static boolean isRecovered(String absPath) {
        // Any matching record counts, so several records for one path still just give true.
        return AppDatabase.getInstance(Utils.getApp()).pictureRecoveryDao().countByPath(absPath) > 0;
    }
}
