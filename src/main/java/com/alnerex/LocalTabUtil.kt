/*
 * Maps three known tab page identifiers to HTML pages bundled in the app's assets, and builds the
 * local tab bar as a JSON string. getLocalUrl swaps a remote tab link for its bundled copy.
 * loadLocalTab lists the three bundled pages with titles and icons taken from the parallel arrays
 * titleList, iconSel and iconUnSel. hiddenX clears a View debug colour through reflection. On
 * Huawei, Xiaomi or Oppo devices, getLocalUrl and hiddenX change nothing.
 */
package com.alnerex

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.annotation.Keep

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.RomUtils
import com.lorvaria.cleaner.cleanupexpert.R
import com.alnerex.bean.NewTabDataBean

import java.lang.reflect.Field

import unnamed.UserSession

@Keep
object LocalTabUtil {
    /**
     * titleList, iconSel and iconUnSel are parallel arrays indexed by tab position 0 to 2.
     * loadLocalTab reads all three at the same index, so each must keep at least three entries in
     * the same order.
     */
    private var titleList = arrayOf(
        "扫描",
        "祝福",
        "祈福")
    private var iconSel = intArrayOf(
        R.drawable.tab_clean_selected_icon,
        R.drawable.icon_local_sec_sel,
        R.drawable.icon_local_third_sel
    )
    private var iconUnSel = intArrayOf(
        R.drawable.tab_clean_unselect_icon,
        R.drawable.icon_local_sec_unsel,
        R.drawable.icon_local_third_unsel
    )

    /**
     * 把已知的标签页链接替换为 asset 目录中的本地页面
     */
    fun getLocalUrl(url: String?): String {
        // Null or empty input gives an empty string, never null.
        if (url == null || url.isEmpty()) {
            return ""
        }
        var localUrl = url
        // On Huawei, Xiaomi or Oppo devices, or when UserSession reports no login, the url is
        // returned unchanged. Otherwise the first identifier found in the url picks its bundled
        // page, checked in the order written, and a url with none of them is also returned
        // unchanged.
        if (RomUtils.isHuawei() || RomUtils.isXiaomi() || RomUtils.isOppo()) {
        }else if (UserSession.isLoggedIn()) {
            if (url.contains("cd655064b0ca3a71e17024b9ab517b51")) {
                localUrl = "file:///android_asset/out/indexBuildLocal/cd655064b0ca3a71e17024b9ab517b51.html"
            } else if (url.contains("808698cf0ceaee0230c241dd17b688a8")) {
                localUrl = "file:///android_asset/out/indexBuildLocal/808698cf0ceaee0230c241dd17b688a8.html"
            }else if (url.contains("b6680d15d8b5736931e75e04c9ad2dda")) {
                localUrl = "file:///android_asset/out/indexBuildLocal/b6680d15d8b5736931e75e04c9ad2dda.html"
            }
        }
        return localUrl
    }

    //把 View 的 DEBUG_CORNERS_COLOR 设为透明，隐藏调试边框的角标
    @SuppressLint("SoonBlockedPrivateApi")
    fun hiddenX() {
        if (RomUtils.isHuawei() || RomUtils.isXiaomi() || RomUtils.isOppo()) {
        }else{
            try {
                // The static field is written through reflection with a null receiver. Any
                // failure, such as an absent field or refused access, is swallowed, so the call
                // never throws.
                val field: Field = View::class.java.getDeclaredField("DEBUG_CORNERS_COLOR")
                field.isAccessible = true
                field[null] = Color.TRANSPARENT
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    //需要将html存到asset目录
    fun loadLocalTab(): String {

        val beanList: MutableList<NewTabDataBean> = ArrayList()
        // The order here is not getLocalUrl's check order. Position 1 is the page whose name
        // starts with b668 and position 2 the one starting with 8086, so the titles and icons at
        // those indexes go with those pages.
        for (i in 0..2) {
            var url = ""
            when (i) {
                0 -> {
                    url = "file:///android_asset/out/indexBuildLocal/cd655064b0ca3a71e17024b9ab517b51.html"
                }
                1 -> {
                    url = "file:///android_asset/out/indexBuildLocal/b6680d15d8b5736931e75e04c9ad2dda.html"
                }
                2 -> {
                    url = "file:///android_asset/out/indexBuildLocal/808698cf0ceaee0230c241dd17b688a8.html"
                }
            }
            val dataBean = NewTabDataBean()
            dataBean.index=(i)
            if ("file:///android_asset/out/indexBuildLocal/原生.html" == url) {
                dataBean.id=(0)
                dataBean.type=(1)
            } else {
                dataBean.type=(2)
                dataBean.url=(url)
            }

            dataBean.iconSelInt=(iconSel[i])
            dataBean.iconUnSelInt=(iconUnSel[i])
            // Image names are left empty, so the integer drawable ids set just above carry the
            // icons.
            dataBean.iconSelected=("")
            dataBean.aroundStyle=(0)
            dataBean.iconUnSelect=("")

            dataBean.title=(titleList[i])
            beanList.add(dataBean)
        }
        // fastjson turns the list into a JSON array of three objects, in index order 0, 1, 2.
        return JSON.toJSONString(beanList)

    }

}
