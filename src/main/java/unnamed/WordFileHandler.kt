/*
 * Shows a Word icon and opens the file in an external app through an ACTION_VIEW intent with the
 * msword MIME type. Any exception while building or starting the intent is printed, and the user
 * is shown a failure message.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.zp.z_file.R
import java.io.File

open class WordFileHandler: FileTypeHandler() {
    override fun showIcon(path: String, pic: ImageView) {
         pic.setImageResource(R.drawable.ic_zfile_word)
    }

    override fun openFile(path: String, view: View) {
        val context = view.context
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The view's context may not be an Activity, and starting an activity from a
            // non-Activity context needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                val contentUri: Uri = FileProvider.getUriForFile(
                    context,
                    getConfig().authority,
                    File(path)
                )
                intent.setDataAndType(contentUri, "application/msword")
            }else{

                intent.setDataAndType(Uri.fromFile(File(path)), "application/msword")
            }
            context.startActivity(intent)
        }catch (error:Exception){
            error.printStackTrace()
            if (getConfig().showLog) {

            }
            // Also reached when no installed app handles the type, because startActivity then
            // throws ActivityNotFoundException.
            showMessage(context,"文件类型可能不匹配或找不到打开该文件类型的程序，打开失败")
        }
    }
}
