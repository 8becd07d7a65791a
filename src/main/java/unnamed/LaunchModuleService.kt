/*
 * Both calls build a request from an endpoint path and send it, and results go straight back
 * through the caller's callback.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.blizzard.tool.router.service.ILaunchModuleService
import java.util.function.Consumer
import com.alibaba.fastjson.JSONObject as FastJsonObject

/** The launch module's router service: it asks the server for the review status and the call-intent switch. */
class LaunchModuleService : ILaunchModuleService {
    override fun checkReviewStatus(callback: IResponse<*>) {
        @Suppress("UNCHECKED_CAST")
        ImageTypeParser.request(ImageTypeParser.endpoint(StringDecoder.decode(""))).send(callback as IResponse<Any?>)
    }

    override fun requestCallIntent(callback: Consumer<FastJsonObject?>) {
        ImageTypeParser.request(ImageTypeParser.endpoint(StringDecoder.decode(""))).send(object : IResponse<Any?> {
            // The result's string form is parsed with fastjson, so the consumer gets an object on
            // success.
            override fun onSuccess(result: Any?) = callback.accept(JSON.parseObject(result.toString()))
            // A failure calls the consumer with null, so the consumer hears back exactly once
            // either way and must handle null.
            override fun onFailure(code: String?, msg: String?) = callback.accept(null)
        })
    }
}
