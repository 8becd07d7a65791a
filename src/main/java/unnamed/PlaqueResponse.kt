/*
 * Handles the plaque configuration response by turning the returned beans into five on/off flags
 * and storing them with the max number and the sync time. Each result triggers the stored callback
 * once. On success this happens after all writes, so the callback can read fresh values. On
 * failure nothing is written and the callback runs directly.
 */
package unnamed

import android.os.Build
import com.blizzard.tool.network.response.IResponse
import com.tool.shortcut.bean.TablePlaqueConfigBean

/**
 * Holds the callback that is passed to PlaqueManager.loadPlaqueConfig and completed here once per
 * response.
 */
class PlaqueResponse(private val callback: PlaqueManager.PlaqueCallback) : IResponse<List<TablePlaqueConfigBean>> {
    override fun onSuccess(list: List<TablePlaqueConfigBean>?) {
        // 为开关状态创建一个统一的结果集
        val resultMap = linkedMapOf<Int, Boolean>(
            3900 to false,
            3901 to false,
            5200 to false,
            3902 to false,
            3903 to false
        )

        list?.let {
            if (it.isNotEmpty()) {
                // Unknown function types are ignored, and a repeated type just sets its flag to
                // true again.
                for (bean in it) {
                    when (bean.functionType) {
                        3900 -> {
                            StringPool.choose("")
                            StringPool.choose("")
                            resultMap[3900] = true // 标记3900开启
                            // Types 3900, 3901, 3902 and 3903 each overwrite the max number, so
                            // the last matching bean wins. For example, beans 3900 with 5 followed
                            // by 3902 with 3 leave the max number at 3. Type 5200 never changes
                            // it.
                            PlaqueManager.setMaxNum(bean.maxNum)
                        }
                        3901 -> {
                            StringPool.choose("")
                            StringPool.choose("")
                            resultMap[3901] = true // 标记3901开启
                            PlaqueManager.setMaxNum(bean.maxNum)
                        }
                        5200 -> {
                            StringPool.choose("")
                            StringPool.choose("")
                            resultMap[5200] = true
                        }
                        3902 -> {
                            StringPool.choose("")
                            StringPool.choose("")
                            resultMap[3902] = true
                            PlaqueManager.setMaxNum(bean.maxNum)
                        }
                        3903 -> {
                            StringPool.choose("")
                            StringPool.choose("")
                            resultMap[3903] = true
                            PlaqueManager.setMaxNum(bean.maxNum)
                        }
                    }
                }
            }
        }

        // 统一更新同步时间及各个开关状态
        StringPool.choose("")
        StringPool.choose("")
        // The sync time is written even for a null or empty list, so an empty reply also
        // suppresses refetching for 15 minutes while turning every flag off.
        PageCounter.store.encode(PlaqueManager.lastSyncTimeKey, System.currentTimeMillis())

        PageCounter.store.encode(PlaqueManager.flag3900Key, resultMap[3900] ?: false)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        PageCounter.store.encode(PlaqueManager.flag3901Key, resultMap[3901] ?: false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        // 5200 is stored through PlaqueManager.setFlag5200, while the other four flags are encoded
        // directly with the same store.
        PlaqueManager.setFlag5200(resultMap[5200] ?: false)

        PageCounter.store.encode(PlaqueManager.flag3902Key, resultMap[3902] ?: false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        PageCounter.store.encode(PlaqueManager.flag3903Key, resultMap[3903] ?: false)

        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

        // Runs only after every value above is stored, so PlaqueManager getters called from the
        // callback see this response.
        callback.onComplete()

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Failure leaves the sync time and flags untouched, so the previous values stay in effect and
     * the next load request fetches again.
     */
    override fun onFailure(code: String?, msg: String?) {
        // 网络请求失败时直接回调
        callback.onComplete()

        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
