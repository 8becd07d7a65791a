/*
 * Keeps plaque configuration state in PageCounter storage and decides when to refetch it from the
 * network. loadPlaqueConfig first checks isRecentlySynced. If the last sync was recent, it calls
 * back at once. Otherwise it enqueues a request through HttpConfig, and PlaqueResponse stores the
 * flags, max number and sync time before calling back. The flag getters and getMaxNum only read
 * what the latest successful response wrote.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.network.response.IResponse
import com.tool.shortcut.bean.TablePlaqueConfigBean
import java.util.Calendar

/**
 * The key fields below name the PageCounter entries that PlaqueResponse writes and these accessors
 * read, so both sides must use the same keys.
 */
object PlaqueManager {
    @JvmField
    val plaqueUrl = StringPool.choose("")
    @JvmField
    val flag3900Key = StringPool.choose("")
    @JvmField
    val flag3901Key = StringPool.choose("")
    @JvmField
    val lastSyncTimeKey = StringPool.choose("")

    @JvmField
    val flag5200Key = StringPool.choose("")
    @JvmField
    val flag3902Key = StringPool.choose("")
    @JvmField
    val flag3903Key = StringPool.choose("")
    @JvmField
    val maxNumKey = StringPool.choose("")

    @JvmField
    val lastCheckKey = StringPool.choose("")
    @JvmField
    val countKey = StringPool.choose("")

    interface PlaqueCallback {
        fun onComplete()
    }

    // 暴露给外部查询开关状态
    fun isFlag3900Enabled(): Boolean {
        val enabled = PageCounter.getBoolean(flag3900Key, false)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return enabled
    }

    fun isFlag3901Enabled(): Boolean {
        val enabled = PageCounter.getBoolean(flag3901Key, false)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return enabled
    }

    fun isFlag3902Enabled(): Boolean {
        val enabled = PageCounter.getBoolean(flag3902Key, false)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return enabled
    }

    fun isFlag3903Enabled(): Boolean {
        val enabled = PageCounter.getBoolean(flag3903Key, false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return enabled
    }

    fun setFlag5200(enabled: Boolean) {
        PageCounter.store.encode(flag5200Key, enabled)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    // MaxNum 管理
    fun setMaxNum(num: Int) {
        PageCounter.putInt(maxNumKey, num)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Returns -1 when no response has ever stored a max number.
     */
    fun getMaxNum(): Int {
        val maxNum = PageCounter.getInt(maxNumKey, -1)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return maxNum
    }

    fun setCount(count: Int) {
        PageCounter.putInt(countKey, count)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    // 判断是否在15分钟内（视为近期已同步）
    fun isRecentlySynced(): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR)
        val minute = calendar.get(Calendar.MINUTE)

        // vivo 设备在 12 小时制 0 点的前 6 分钟内直接视为已同步
        if (RomUtils.isVivo() && hour == 0 && minute < 6) {
            if (TextUtil.compare("", "") < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return true
        }

        // A missing sync time defaults to 0, so the elapsed time is huge and the result is false.
        val lastSyncTime = PageCounter.getLong(lastSyncTimeKey, 0L)
        // The comparison is strictly greater than 900000 ms. Synced 14 minutes ago gives 840000,
        // which is recent. Exactly 15 minutes still counts as recent. At 16 minutes the result is
        // false.
        val recentlySynced = if ((System.currentTimeMillis() - lastSyncTime) > 15 * 60 * 1000L) {
            false
        } else {
            TextUtil.log("", "", "", "")
            true
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return recentlySynced
    }

    /**
     * The callback runs either synchronously here or later from PlaqueResponse, on both success
     * and failure, so callers must not assume which thread or timing.
     */
    fun loadPlaqueConfig(callback: PlaqueCallback) {
        // 15分钟内已同步时直接回调
        if (isRecentlySynced()) {
            callback.onComplete()
        } else {
            // 否则请求配置，保存结果后再回调
            requestPlaqueConfig(PlaqueResponse(callback))
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun requestPlaqueConfig(response: IResponse<List<TablePlaqueConfigBean>>) {
        // The request is enqueued asynchronously and the method returns before the response
        // handler runs.
        HttpConfig.prepare(HttpConfig.newRequest(plaqueUrl)).enqueue(response)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
