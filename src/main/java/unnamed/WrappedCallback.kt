/*
 * Wraps an optional IResponse: success stores the data on the manager before forwarding it, and
 * failure only forwards.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse

/** Keeps an answer in the [ConfigManager], then hands it to the caller's callback if there is one. */
class WrappedCallback(private val manager: ConfigManager, private val inner: IResponse<Any?>?) : IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        // Storing first means the inner callback already sees the new lastAnswer, and null data
        // also overwrites it.
        manager.lastAnswer = data
        inner?.onSuccess(data)
    }

    override fun onFailure(code: String?, msg: String?) {
        inner?.onFailure(code, msg)
    }
}
