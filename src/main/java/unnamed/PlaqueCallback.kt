package unnamed

import com.blizzard.tool.network.response.IResponse

/** Hands a plaque request's answer or failure on to its handler. */
class PlaqueCallback<T>(private val handler: IResponse<T>) : IResponse<T> {
    override fun onSuccess(result: T) = handler.onSuccess(result)

    override fun onFailure(code: String?, msg: String?) = handler.onFailure(code, msg)
}
