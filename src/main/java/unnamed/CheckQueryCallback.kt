/*
 * Receives a network response through the IResponse callbacks and only logs it: the data on
 * success, or the code and message on failure.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse

/** The daily-usage report's answer: only logged. */
class CheckQueryCallback : IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        PrefsUtils.log(StringDecoder.decode("") + data, StringDecoder.decode(""))
    }

    override fun onFailure(code: String?, msg: String?) {
        PrefsUtils.log(StringDecoder.decode("") + code + msg, StringDecoder.decode(""))
    }
}
