/*
 * Holder.manager is the one shared ZFileStore. Its config and fileLoader are plain vars, so
 * callers may swap in their own FileConfig or a subclass of the open FileLoader. FileConfig builds
 * its fallback authority from the package name plus ".zfileprovider" whenever the stored value is
 * empty.
 */
package unnamed

import android.content.Context
import android.os.Environment
import com.lorvaria.base.CommonApp
import com.zp.z_file.content.ZFileBean
import java.io.File

/** The file manager's shared settings and its loader of folder listings. */
class ZFileStore {
    var config = FileConfig()
    var fileLoader = FileLoader()

    object Holder {
        val manager = ZFileStore()
    }
}

class FileConfig {
    /** The FileProvider authority that shares files with other apps; the app's own by default. */
    var authority: String = ""
        get() = field.ifEmpty { CommonApp.getInstance().application.packageName + ".zfileprovider" }
    var showLog: Boolean = true
}

/** Lists a folder (shared storage when no path is given): files not hidden, by name. */
open class FileLoader {
    open fun getFileList(context: Context?, filePath: String?): List<ZFileBean>? {
        val folder = if (filePath.isNullOrEmpty()) Environment.getExternalStorageDirectory() else File(filePath)
        // listFiles returns null for a missing, non-directory or unreadable folder, which comes
        // back as a null list, while an empty folder gives an empty list.
        val files = folder.listFiles() ?: return null
        // Names are compared in lower case, so A.txt, b.txt and C.txt keep that order. Each bean
        // gets its size in bytes and its modification time as a millisecond string.
        return files.filter { !it.isHidden }.sortedBy { it.name.lowercase() }.map {
            ZFileBean(it.name, it.isFile, it.absolutePath, it.lastModified().toString(), it.length())
        }
    }
}
