// Stand-in for the file-manager library ZFileManager (com.zp.z_file), which is not served: loads a file
// list on a worker thread (doingWork) and hands it to the block on the main thread.
package com.zp.z_file.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zp.z_file.content.ZFileBean
import java.lang.ref.WeakReference

open class ZFileAsync(context: Context, private val block: (List<ZFileBean>) -> Unit) {
    private val contextRef = WeakReference(context)
    private val handler = Handler(Looper.getMainLooper())

    fun getContext(): Context? = contextRef.get()

    /** The list of the path; null when there is none. Runs on the worker thread. */
    open fun doingWork(filePath: String?): List<ZFileBean>? = null

    fun start(filePath: String?) {
        Thread {
            val list = doingWork(filePath) ?: emptyList()
            handler.post { block(list) }
        }.start()
    }
}
