package unnamed

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.blizzard.tool.router.service.ILaunchModuleService
import com.elravo.tool.launch.ReviewStatusCallback
import com.alibaba.fastjson.JSONObject as FastJsonObject
import org.json.JSONObject

/** The launch module's router service: it asks the server for the review status and the call-intent switch. */
class LaunchModuleService : ILaunchModuleService {
    override fun checkReviewStatus(callback: ReviewStatusCallback) {
        post(StringDecoder.decode(""), { callback.onSuccess(it) }, { callback.onFailure(it.networkResponse?.statusCode?.toString(), it.message) })
    }

    override fun requestCallIntent(callback: (FastJsonObject?) -> Unit) {
        post(StringDecoder.decode(""), { callback(JSON.parseObject(it.toString())) }, { callback(null) })
    }

    private fun post(path: String, ok: (JSONObject) -> Unit, fail: (VolleyError) -> Unit) {
        ApiRequest(ApiUrls.getBaseUrl() + path).execute(object : ApiRequest.Callback {
            override fun onResponse(response: JSONObject) = ok(response)
            override fun onErrorResponse(error: VolleyError) = fail(error)
        })
    }
}
