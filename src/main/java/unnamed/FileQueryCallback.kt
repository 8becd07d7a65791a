/*
 * Has one abstract method, so Java code can pass a lambda for it.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

/** Receives a folder's file list; null when it could not be read. */
interface FileQueryCallback {
    fun onResult(list: List<ZFileBean>?)
}
