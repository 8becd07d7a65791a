package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The app's distribution channel: the manifest's channel meta-data, else the default channel. */
object ChannelUtils {
    private val DEFAULT = StringDecoder.decode("")

    @JvmStatic
    fun getChannel(context: Context?): String {
        val info = context?.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return getChannel(info?.metaData?.getString(StringDecoder.decode("")))
    }

    @JvmStatic
    fun getChannel(channel: String?): String = if (channel.isNullOrEmpty()) DEFAULT else channel
}
