package unnamed;

import android.os.Environment;
import android.provider.DocumentsContract;

/** Document tree URIs of folders in shared storage, as the system's storage provider names them. */
public final class UrlEncoder {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    /** The tree URI of the folder at this absolute path, e.g. .../tree/primary%3AAndroid%2Fdata. */
    public static String encode(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String relative = path.startsWith(root) ? path.substring(root.length()) : path;
        while (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + relative).toString();
    }
}
