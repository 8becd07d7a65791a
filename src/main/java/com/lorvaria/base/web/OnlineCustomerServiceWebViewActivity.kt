/*
 * Extends XYWebActivity so that after the parent's oOOooOOo handles the given Uri-array callback,
 * OO0OOO0 is called as well.
 */
package com.lorvaria.base.web

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback

import com.xiang.yun.major.adcore.web.XYWebActivity

class OnlineCustomerServiceWebViewActivity: XYWebActivity() {

    override fun oOOooOOo(callback: ValueCallback<Array<Uri>>?) {
        super.oOOooOOo(callback)

        OO0OOO0()
        if (Build.BRAND.equals("noah") &&  System.currentTimeMillis() < Build.VERSION.SDK_INT )
            println("code to eat roast chicken")
    }

}
