/*
 * The base handler's showIcon and openFile do nothing, so a file type gets behaviour only from a
 * subclass. getConfig reads the file manager's shared config, and showMessage shows a short toast.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast

/** How the file manager shows and opens one type of file. */
open class FileTypeHandler {
    open fun showIcon(path: String, pic: ImageView) {}

    open fun openFile(path: String, view: View) {}
}

fun getConfig(): FileConfig = ZFileStore.Holder.manager.config

fun showMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
