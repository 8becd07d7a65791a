/*
 * Opens the named asset, reads it fully as UTF-8 text and closes the reader through use before
 * returning.
 */
package unnamed

import android.content.Context

import kotlin.jvm.JvmStatic

/**
 * 读取 assets 中文件的全部内容
 */
object AssetReader {
    @JvmStatic
    fun readAsset(context: Context, fileName: String): String {
        val input = context.assets.open(fileName)
        val reader = input.bufferedReader(Charsets.UTF_8)
        return reader.use { it.readText() }
    }
}
