/*
 * Keeps the app's stored settings, counters and timestamps as one getter or setter per key, all on
 * SpStore. Most functions build their store with DeviceTool.createStore("sp_table_config", "name",
 * "sp_table_config"). The rest call configStore, which builds one the same way, or construct
 * SpStore directly. Every SpStore method hands its key straight to the matching SpUtils call, so
 * the same key string reaches the same SpUtils method whichever route wrote it. runDailyReset
 * keeps a first-seen stamp and a last-day stamp, and on the first call of a new calendar day it
 * writes 0 or false to a fixed set of per-day keys. onStartPageResume runs that reset before it
 * counts the open and records its time.
 */
package unnamed

import android.os.Build
import kotlin.random.Random

/**
 * Reads the KEY_WE_CHAT_WIDGET_CLEAR_SHOW count with default 0. setWeChatWidgetClearShow writes
 * the same key, and runDailyReset calls it with 0 on each new day, so this count covers the
 * current day only.
 */
fun getWeChatWidgetClearShow(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
    return ret
}

// Accepts a flag but stores nothing.
fun ignoreFlag(b: Boolean) {
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Stores n under SHOW_INSERT_PAGE_NUMBER, the key getShowInsertPageNumber reads. runDailyReset
 * does not touch this key, so the value carries over from one day to the next.
 */
fun setInsertPageNumber(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("SHOW_INSERT_PAGE_NUMBER", n)
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * Returns KEY_AUTO_CLEAN_TIME with default 0L. The also block runs after the read and returns the
 * read value unchanged.
 */
fun getAutoCleanTime(): Long {
    return configStore().getLong("KEY_AUTO_CLEAN_TIME", 0L).also {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}

/**
 * Reads KEY_EXIT_APP_SHOW_WIDGET with default 0. runDailyReset writes 0 here through
 * setExitAppShowWidget, so the count restarts each day.
 */
fun getExitAppShowWidget(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("KEY_EXIT_APP_SHOW_WIDGET", 0)
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    return ret
}

fun setSettingWidgetSuccess(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("SETTING_WIDGET_SUCCESS", b)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Writes the flag under exactly this key string, trailing letters included. Any reader has to use
 * the identical string or it will only ever see its own default. runDailyReset calls this with
 * false on every new day.
 */
fun setShowHomeGuideMask(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_SHOW_HOME_GUIDE_MASKasdasd", b)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * KEY_CONFIG_FST_PHONE_BOOST_PROGRESS is its own key, apart from KEY_CONFIG_FST_PROGRESS, so
 * writing it has no effect on what isFstProgress returns.
 */
fun setFstPhoneBoostProgress(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_CONFIG_FST_PHONE_BOOST_PROGRESS", b)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Stores the count that getTrackLocalNotificationNum reads back with default 0. runDailyReset
 * writes 0 here on each new day.
 */
fun setTrackLocalNotificationNum(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("KEY_TRACK_LOCAL_NOTIFICATION_NUM", n)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Passes true as the default, so the switch reads as on until false has been stored under
 * KEY_CONSULTING_SWITCH.
 */
fun isConsultingSwitchOn(): Boolean {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getBoolean("KEY_CONSULTING_SWITCH", true)
    for (i in 0 until 10) {}
    return ret
}

/**
 * Reads KEY_DESK_TOP_WIDGET_SHOW_NUM with default 0. runDailyReset zeroes it through
 * setDeskTopWidgetShowNum, so it counts per day.
 */
fun getDeskTopWidgetShowNum(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("KEY_DESK_TOP_WIDGET_SHOW_NUM", 0)
    for (i in 0 until 10) {}
    return ret
}

/**
 * Reads WIDGET_UPDATE_NUMBER, which setWidgetUpdateNumber writes. This key is not in the daily
 * reset, so the number is cumulative.
 */
fun getWidgetUpdateNumber(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("WIDGET_UPDATE_NUMBER", 0)
    for (i in 0 until 10) {}
    return ret
}

/**
 * KEY_SET_WALLPAPER_NUM_2 is a different key from the KEY_SET_WALLPAPER_NUM that
 * getSetWallpaperNum and setSetWallpaperNum use. runDailyReset zeroes only the latter, so this
 * value persists across days.
 */
fun getSetWallpaperNum2(): Long {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getLong("KEY_SET_WALLPAPER_NUM_2", 0L)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    return ret
}

/**
 * Writes KEY_CONFIG_FST_PROGRESS, the key isFstProgress reads with default true. Among these
 * functions this is the one that writes that key, so isFstProgress returns false only after this
 * has been called with false.
 */
fun setFstProgress(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_CONFIG_FST_PROGRESS", b)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Writes KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS, a key apart from the other FST progress keys, so the
 * flags are set independently.
 */
fun setFstJunkCleanProgress(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS", b)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Returns a number that is drawn once and then fixed. The first call that finds nothing stored
 * picks a value and saves it, and every later call returns that saved value.
 */
fun getImageRestorationPhoto(): Int {
    // The concatenation yields the key KEY_IMAGE_RESTORATION_PHOTO. Readers elsewhere must use the
    // joined string.
    val key = ("KEY_" + "IMAGE_RESTORATION_PHOTO")
    var ret = configStore().getInt(key, 0)
    // A stored 0, which is also the read default, means no value has been drawn yet. The range
    // given to the draw starts at 20. For example, a first call might draw 137, store it and
    // return it; later calls read 137 and skip this block.
    if (ret == 0) {
        ret = RandomUtils.randomInt((20)..(500), Random)
        configStore().putInt(key, ret)
    }
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
    return ret
}

/**
 * Reads KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM with default 0. runDailyReset zeroes it through
 * setResidentNotificationTwoShowNum.
 */
fun getResidentNotificationTwoShowNum(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", 0)
    for (i in 0 until 10) {}
    return ret
}

/**
 * Default true, so the flag reads as set until setContinueConfigFstProgress stores false. It is
 * not part of the daily reset.
 */
fun isContinueConfigFstProgress(): Boolean {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", true)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    return ret
}

/**
 * Stores n under SETTING_WIDGET_NUMBER as given, with no bounds check. This key is outside the
 * daily reset.
 */
fun setSettingWidgetNumber(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("SETTING_WIDGET_NUMBER", n)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Builds a store with the same three arguments that the direct callers pass. Functions that use
 * this one and functions that call DeviceTool.createStore themselves therefore address the same
 * keys. Each call makes its own createStore call, as runDailyReset does several times in a row.
 */
fun configStore(): SpStore {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    return sp
}

/**
 * Writes the WIDGET_UPDATE_NUMBER key that getWidgetUpdateNumber reads. Nothing here increments
 * it, so callers supply the new total.
 */
fun setWidgetUpdateNumber(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("WIDGET_UPDATE_NUMBER", n)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * APP_OPEN_NUMBER goes up by one in onStartPageResume and runDailyReset never resets it, so the
 * value counts every open since the key was first written.
 */
fun getAppOpenNumber(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("APP_OPEN_NUMBER", 0)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
    return ret
}

/**
 * Stores the time as passed under SHOW_INSERT_PAGE_TIME. getShowInsertPageTime returns 0L until
 * this has been called once.
 */
fun setShowInsertPageTime(ms: Long) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putLong("SHOW_INSERT_PAGE_TIME", ms)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Default true, so this reports progress as pending until setFstProgress(false) has stored false
 * under KEY_CONFIG_FST_PROGRESS.
 */
fun isFstProgress(): Boolean {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getBoolean("KEY_CONFIG_FST_PROGRESS", true)
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    return ret
}

/**
 * Writes the key that isLockscreenNewsOpen reads. It is not in the daily reset, so a stored false
 * stays until it is overwritten.
 */
fun setLockscreenNewsOpen(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", b)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Default true, so lockscreen news counts as open until false has been stored under
 * KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT.
 */
fun isLockscreenNewsOpen(): Boolean {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    return ret
}

/**
 * KEY_ARRIVE_SCAN_RESULT_PAGE is separate from KEY_ARRIVE_RESULT_PAGE. The daily reset zeroes only
 * the latter, so this value keeps accumulating.
 */
fun getArriveScanResultPage(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("KEY_ARRIVE_SCAN_RESULT_PAGE", 0)
    for (i in 0 until 10) {}
    return ret
}

/**
 * Writes the time through configStore in a single call. The key is outside the daily reset.
 */
fun setVipLastShowTime(ms: Long) {
    configStore().putLong("KEY_VIP_LAST_SHOW_TIME", ms)
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * One of three per-day widget flags that runDailyReset sets back to false, along with the 1x1 and
 * the battery 4x1 flags.
 */
fun setDayAddWidgetWechatClear4x1(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_4X1", b)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
}

/**
 * Default false. runDailyReset calls setSetWallpaper(false) on each new day, so this reads true
 * only if it was set on the current day.
 */
fun isSetWallpaper(): Boolean {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getBoolean("KEY_SET_WALLPAPER", false)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    return ret
}

/**
 * Writes the lowercase key is_go_home as given. This flag is not reset daily.
 */
fun setGoHome(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("is_go_home", b)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Per-day flag, written with false by runDailyReset together with the 4x1 variants.
 */
fun setDayAddWidgetWechatClear1x1(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_1X1", b)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

fun getTrackLocalNotificationNum(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("KEY_TRACK_LOCAL_NOTIFICATION_NUM", 0)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
    return ret
}

/**
 * Takes a Long and writes KEY_SET_WALLPAPER_NUM, which runDailyReset sets to 0L on each new day.
 * The _2 key that getSetWallpaperNum2 reads is unaffected.
 */
fun setSetWallpaperNum(n: Long) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putLong("KEY_SET_WALLPAPER_NUM", n)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Reads KEY_ARRIVE_RESULT_PAGE with default 0. runDailyReset zeroes it through
 * setArriveResultPage(0), so it counts per day.
 */
fun getArriveResultPage(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("KEY_ARRIVE_RESULT_PAGE", 0)
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    return ret
}

/**
 * Per-day flag, written with false by runDailyReset.
 */
fun setDayAddWidgetClearBoostBattery4x1(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_DAY_ADD_WIDGET_CLEAR_BOOST_BATTERY4X1", b)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Stores the open count under APP_OPEN_NUMBER. onStartPageResume calls this with the current count
 * plus one.
 */
fun setAppOpenNumber(n: Int) {
    if (n > Int.MAX_VALUE) {
        val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        sp.putInt("APP_OPEN_NUMBER", Int.MAX_VALUE)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return
    }
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("APP_OPEN_NUMBER", n)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Writes KEY_WALLPAPER_DEATH. The daily reset does not include this key, so the flag survives day
 * changes.
 */
fun setWallpaperDeath(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_WALLPAPER_DEATH", b)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
}

/**
 * Reads the interval with default 0L. Callers receive 0L when nothing has been stored.
 */
fun getNotifyFirstClickIntervalTime(): Long {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", 0L)
    for (i in 0 until 10) {}
    return ret
}

/**
 * Reads KEY_SET_WALLPAPER_NUM, the per-day Long that setSetWallpaperNum writes and that
 * runDailyReset zeroes.
 */
fun getSetWallpaperNum(): Long {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getLong("KEY_SET_WALLPAPER_NUM", 0L)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
    return ret
}

/**
 * Returns the SHOW_INSERT_PAGE_TIME value that setShowInsertPageTime stored, or 0L.
 */
fun getShowInsertPageTime(): Long {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getLong("SHOW_INSERT_PAGE_TIME", 0L)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    return ret
}

/**
 * Returns KEY_AUTO_BOOST_TIME with default 0L through configStore. The value comes back unchanged
 * from the also block.
 */
fun getAutoBoostTime(): Long {
    return configStore().getLong("KEY_AUTO_BOOST_TIME", 0L).also {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}

/**
 * Reads SHOW_INSERT_PAGE_LOOP_24_STAR_TIME with default 0L. This key is not part of the daily
 * reset.
 */
fun getShowInsertPageLoop24StarTime(): Long {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0L)
    for (i in 0 until 10) {}
    return ret
}

/**
 * Writes the count read by getDeskTopWidgetShowNum. runDailyReset calls this with 0.
 */
fun setDeskTopWidgetShowNum(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("KEY_DESK_TOP_WIDGET_SHOW_NUM", n)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
}

/**
 * Clears the per-day counters and flags once per calendar day. It keeps two Long stamps through
 * configStore. One is written on the very first call and then left alone. The other holds the time
 * of the last reset and decides whether this call starts a new day.
 */
fun runDailyReset() {
    val now = System.currentTimeMillis()

    // Reads the first-seen stamp. A stored 0 means no stamp has been written yet.
    var dayStamp = configStore().getLong("kfoat_dkqweqfkdkdf", 0L)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    // The write happens only while the stored value is 0, so the first call's time is kept and
    // later calls never overwrite it.
    if (dayStamp == 0L) {
        configStore().putLong("kfoat_dkqweqfkdkdf", now)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    // Holds the time of the previous reset, or 0L before any reset has run.
    val lastDay = configStore().getLong("kfoatid_dkcvdffalsldf", 0L)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
    // The comparison uses calendar days, not elapsed hours. For example, if the last reset was
    // stored at 23:50 and now is 00:10 the next day, the block runs. A second call at 00:20 finds
    // the same day and skips it.
    if (!DateUtils.isSameDay(lastDay, now)) {
        // The new stamp is written before any key is cleared. If a later step throws, another call
        // on the same day skips this block, and the keys after the failing step keep the previous
        // day's values.
        configStore().putLong("kfoatid_dkcvdffalsldf", now)
        for (i in 0 until 10) {}
        setShowHomeGuideMask(false)

        // This SpStore is built directly instead of through DeviceTool. Its methods pass the key
        // straight to SpUtils, so KEY_WIDGET_DAILY_LIMIT reaches the same SpUtils call as keys
        // written through createStore stores.
        SpStore("sp_table_config").run {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            putBoolean("KEY_WIDGET_DAILY_LIMIT", false)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        // The result-page show count restarts at 0 each day. KEY_JUNK_CLEAN_PAGE and
        // KEY_QUICKEN_PAGE below are zeroed inline in the same way.
        sp.putInt("KEY_RESULT_PAGE_SHOW_TIMES", 0)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        setArriveResultPage(0)
        val junkSp = SpStore("sp_table_config")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        junkSp.putInt("KEY_JUNK_CLEAN_PAGE", 0)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

        run {
            val sp2 = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            sp2.putInt("KEY_QUICKEN_PAGE", 0)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        // Each setter builds its own store and writes one key. Together with the inline writes
        // above, they form the complete per-day list. APP_OPEN_NUMBER, KEY_SET_WALLPAPER_NUM_2,
        // KEY_WALLPAPER_REQUEST_COUNT and the FST progress keys are left as they are.
        setExitAppShowWidget(0)
        setWeChatWidgetClearShow(0)
        setResidentNotificationShowNum(0)
        setResidentNotificationTwoShowNum(0)
        setLevitatedSphereShowNum(0)
        setSetWallpaper(false)
        setDeskTopWidgetShowNum(0)
        setSetWallpaperNum(0L)
        setTrackLocalNotificationNum(0)
        setDayAddWidgetClearBoostBattery4x1(false)
        setDayAddWidgetWechatClear4x1(false)
        setDayAddWidgetWechatClear1x1(false)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * Returns KEY_OPEN_VIP_TIME with default 0L. The also block returns the read value unchanged.
 */
fun getOpenVipTime(): Long {
    return configStore().getLong("KEY_OPEN_VIP_TIME", 0L).also {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}

/**
 * Writes KEY_WE_CHAT_WIDGET_CLEAR_SHOW. runDailyReset passes 0 to restart the day's count.
 */
fun setWeChatWidgetClearShow(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", n)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Writes KEY_ARRIVE_RESULT_PAGE. runDailyReset calls this with 0, and it is the key
 * getArriveResultPage reads.
 */
fun setArriveResultPage(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("KEY_ARRIVE_RESULT_PAGE", n)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
}

/**
 * Reads KEY_OPEN_APP_TIME, which onStartPageResume sets to System.currentTimeMillis on every
 * resume. It returns 0L before the first resume.
 */
fun getOpenAppTime(): Long {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getLong("KEY_OPEN_APP_TIME", 0L)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
    return ret
}

/**
 * Reads KEY_RESIDENT_NOTIFICATION_SHOW_NUM with default 0. runDailyReset zeroes it through
 * setResidentNotificationShowNum.
 */
fun getResidentNotificationShowNum(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", 0)
    for (i in 0 until 10) {}
    return ret
}

/**
 * Writes KEY_LEVITATED_SPHERE_SHOW_NUM. runDailyReset passes 0 here on each new day.
 */
fun setLevitatedSphereShowNum(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("KEY_LEVITATED_SPHERE_SHOW_NUM", n)
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Writes the count that getResidentNotificationTwoShowNum reads. runDailyReset passes 0 on each
 * new day.
 */
fun setResidentNotificationTwoShowNum(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", n)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

fun getShowInsertPageNumber(): Int {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    val ret = sp.getInt("SHOW_INSERT_PAGE_NUMBER", 0)
    for (i in 0 until 10) {}
    return ret
}

/**
 * Writes the key that isContinueConfigFstProgress reads with default true. Storing false is what
 * turns that check off.
 */
fun setContinueConfigFstProgress(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", b)
    for (i in 0 until 10) {}
}

/**
 * Writes the count that getResidentNotificationShowNum reads. runDailyReset zeroes it daily.
 */
fun setResidentNotificationShowNum(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", n)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Writes KEY_SET_WALLPAPER, which isSetWallpaper reads with default false. runDailyReset calls
 * this with false.
 */
fun setSetWallpaper(b: Boolean) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putBoolean("KEY_SET_WALLPAPER", b)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Writes KEY_EXIT_APP_SHOW_WIDGET. runDailyReset passes 0 on each new day.
 */
fun setExitAppShowWidget(n: Int) {
    val sp = DeviceTool.createStore("sp_table_config", "name", "sp_table_config")
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    sp.putInt("KEY_EXIT_APP_SHOW_WIDGET", n)
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
}

/**
 * Store handle used by every function above. Each method passes its key, which may be null,
 * together with the value or default straight to the SpUtils method of the same name and type, and
 * returns that result. Stores built with any name therefore reach the same SpUtils calls with the
 * same keys.
 */
class SpStore(name: String) {
    fun putInt(key: String?, value: Int) {
        SpUtils.putInt(key, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
    fun putLong(key: String?, value: Long) {
        SpUtils.putLong(key, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
    /**
     * Returns whatever SpUtils.getBoolean gives for the key, with def passed through as the
     * fallback.
     */
    fun getBoolean(key: String?, def: Boolean): Boolean {
        val v = SpUtils.getBoolean(key, def)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return v
    }
    fun getLong(key: String?, def: Long): Long {
        val v = SpUtils.getLong(key, def)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return v
    }
    /**
     * Returns the SpUtils.getInt result for the key. The getters in this file pass 0 as def.
     */
    fun getInt(key: String?, def: Int): Int {
        val v = SpUtils.getInt(key, def)
        for (i in 0 until 10) {}
        return v
    }
    fun putBoolean(key: String?, value: Boolean) {
        SpUtils.putBoolean(key, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}

/**
 * Writes KEY_SHOW_GUIDE through configStore in one call. This flag is outside the daily reset.
 */
fun setShowGuide(b: Boolean) {
    configStore().putBoolean("KEY_SHOW_GUIDE", b)
}

/**
 * Writes KEY_COLD_START through configStore. It is not cleared by runDailyReset.
 */
fun setColdStart(b: Boolean) {
    configStore().putBoolean("KEY_COLD_START", b)
}

/**
 * Writes KEY_WALLPAPER_FLOW_DONE through configStore. It is kept across days.
 */
fun setWallpaperFlowDone(b: Boolean) {
    configStore().putBoolean("KEY_WALLPAPER_FLOW_DONE", b)
}

/**
 * The start page came to the front: the per-day values are reset on a new day, and the open is counted.
 */
fun onStartPageResume() {
    // The reset runs first, so on a day's first open the per-day keys are cleared before this open
    // is counted and stamped.
    runDailyReset()
    // This is Int arithmetic on the stored count: 4 becomes 5, and at Int.MAX_VALUE the addition
    // wraps to Int.MIN_VALUE before setAppOpenNumber receives it.
    setAppOpenNumber(getAppOpenNumber() + 1)
    // The stamp written here is what getOpenAppTime returns.
    configStore().putLong("KEY_OPEN_APP_TIME", System.currentTimeMillis())
}

/**
 * How often the start page asked to set the live wallpaper. Kept across days.
 */
fun getWallpaperRequestCount(): Long {
    return configStore().getLong("KEY_WALLPAPER_REQUEST_COUNT", 0L)
}

/**
 * Overwrites the count with n as given. There is no increment here, so counting means reading
 * getWallpaperRequestCount, adding and writing the sum back.
 */
fun setWallpaperRequestCount(n: Long) {
    configStore().putLong("KEY_WALLPAPER_REQUEST_COUNT", n)
}

/**
 * The start page's wallpaper count, the same KEY_SET_WALLPAPER_NUM_2 as getSetWallpaperNum2.
 */
fun getWallpaperNum(): Long {
    // Unlike KEY_SET_WALLPAPER_NUM, this key is not zeroed by runDailyReset, so the returned count
    // keeps growing across days.
    return getSetWallpaperNum2()
}
