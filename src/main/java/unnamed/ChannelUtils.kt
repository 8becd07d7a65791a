/*
 * Resolves the channel name. The Context overload reads the app-wide meta-data rather than the
 * passed context, and the String overload substitutes the default for null or empty.
 */
package unnamed

import android.content.Context
import com.lorvaria.base.CommonApp

/** The app's distribution channel: the manifest's channel meta-data, else the default channel. */
object ChannelUtils {
    private val DEFAULT = StringDecoder.decode("")

    @JvmStatic
    fun getChannel(context: Context?): String = getChannel(CommonApp.getInstance().metaData(StringDecoder.decode("")))

    @JvmStatic
    fun getChannel(channel: String?): String = if (channel.isNullOrEmpty()) DEFAULT else channel
}
