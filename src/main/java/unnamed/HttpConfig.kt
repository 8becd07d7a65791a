/*
 * Builds a request from the base URL plus a path and wraps it in a ListCall. On enqueue, the data
 * array of the JSON answer is turned into a typed list. The reified overload only supplies the
 * element class.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import org.json.JSONObject

/** Requests to the app's server (ApiUrls base URL) whose answer's "data" list is parsed into beans. */
object HttpConfig {
    fun newRequest(path: String): ApiRequest = ApiRequest(ApiUrls.getBaseUrl() + path)

    fun prepare(request: ApiRequest): ListCall = ListCall(request)

    class ListCall(private val request: ApiRequest) {
        inline fun <reified E> enqueue(response: IResponse<List<E>>) = enqueue(response, E::class.java)

        /** Sends; the answer's "data" array goes to onSuccess as a list of type, a failure to onFailure. */
        fun <E> enqueue(response: IResponse<List<E>>, type: Class<E>) {
            request.send(object : IResponse<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    // A null answer, or one with no data array, becomes "[]", so onSuccess then
                    // gets an empty list rather than null.
                    val data = result?.optJSONArray("data")?.toString() ?: "[]"
                    response.onSuccess(JSON.parseArray(data, type))
                }

                // Failures pass through unchanged, with the server's code and message.
                override fun onFailure(code: String?, msg: String?) = response.onFailure(code, msg)
            })
        }
    }
}
