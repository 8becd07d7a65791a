package unnamed

import android.app.ActivityManager
import android.content.Context
import com.lorvaria.base.CommonApp

/** The device's memory as (total bytes, available bytes). */
fun getMemoryInfo(): Pair<Long, Long> {
    // Each call asks ActivityManager afresh, so the pair is a snapshot; both values are in bytes.
    val am = CommonApp.getInstance().getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val info = ActivityManager.MemoryInfo()
    am.getMemoryInfo(info)
    return Pair(info.totalMem, info.availMem)
}
