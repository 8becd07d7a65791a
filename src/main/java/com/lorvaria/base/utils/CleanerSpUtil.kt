/*
 * prefs is null until init opens the private "cleaner_sp" file. Later init calls keep the first
 * instance, and only this object can set the field.
 */
package com.lorvaria.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.lorvaria.base.CommonApp

/** The cleaner's own preferences file, opened once by init(). */
object CleanerSpUtil {
    var prefs: SharedPreferences? = null
        private set

    fun init() {
        if (prefs == null) {
            prefs = CommonApp.getInstance().getApplication().getSharedPreferences("cleaner_sp", Context.MODE_PRIVATE)
        }
    }
}
