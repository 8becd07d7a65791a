/*
 * Loads a directory's file list in the background through ZFileAsync, using the shared manager's
 * file loader.
 */
package unnamed

import android.content.Context
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean

class ZFileListTask constructor(
      context: Context,
      block: (List<ZFileBean>) -> Unit
) : ZFileAsync(context, block) {

    // 通过文件加载器读取文件列表
    override fun doingWork(filePath: String?): List<ZFileBean>? {
      // filePath may be null and is passed to the loader unchanged.
      return ZFileStore.Holder.manager.fileLoader.getFileList(getContext(), filePath)
    }
    
}
