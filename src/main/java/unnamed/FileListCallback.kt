/*
 * Adapts a lambda to FileQueryCallback by forwarding the possibly null file list unchanged.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

class FileListCallback(val callback:(List<ZFileBean>?)->Unit):FileQueryCallback{
    override fun onResult(list: List<ZFileBean>?) {
         callback(list)
    }

}
