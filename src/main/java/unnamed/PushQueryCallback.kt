/*
 * Answers a network request only by logging: the data on success, or the code and message on
 * failure, each behind decoded prefix and tag strings.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse

/** The startup-stats report's answer: only logged. */
class PushQueryCallback : IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        // PrefsUtils.log takes the message first and the tag second.
        PrefsUtils.log(StringDecoder.decode("") + data, StringDecoder.decode(""))
    }

    override fun onFailure(code: String?, msg: String?) {
        PrefsUtils.log(StringDecoder.decode("") + code + msg, StringDecoder.decode(""))
    }
}
