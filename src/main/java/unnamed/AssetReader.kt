package unnamed

import android.content.Context

import kotlin.jvm.JvmStatic

/**
 * 读取 assets 中文件的全部内容
 */
object AssetReader {
    @JvmStatic
    fun readAsset(context: Context, fileName: String): String {
        // This throws IOException when the asset does not exist.
        val localInputStream = context.assets.open(fileName)
        val localBufferedReader = localInputStream.bufferedReader(Charsets.UTF_8)
        // use closes the reader and its stream, even when reading fails.
        return localBufferedReader.use { it.readText() }
    }
}
