/*
 * Forwards three calls to an object class in a separate module that is located by name at run
 * time, so no compile-time reference to it is needed. Each call looks up that class, gets the
 * declared method, makes it accessible and invokes it on the Kotlin object instance. Any exception
 * is caught, so a missing class or method gives the caller a fallback value instead of a crash.
 */
package com.lorvaria.cleaner.home.vm

import android.os.Build

import androidx.annotation.Keep

@Keep
object LocalTabUtil {

    //本地模块类的包和类名
    private val localTabUtilClassName = "com.alnerex.LocalTabUtil"

    //反射调用本地模块的getLocalUrl，失败时返回原地址
    fun getLocalUrl(url: String?): String? {
        // Starts as the input, so if the lookup or the call throws, the unchanged url is returned,
        // including null.
        var ret :String? = url
        try {
            val localTabUtilClass: Class<*> = Class.forName(localTabUtilClassName)
            val method = localTabUtilClass.getDeclaredMethod("getLocalUrl", String::class.java)
            method.isAccessible = true
            // A null result makes the String cast throw, which is also caught and falls back to
            // url.
            ret = method.invoke(localTabUtilClass.kotlin.objectInstance, url) as String
        } catch (e: Exception) {

        }

        if (67108864L > System.currentTimeMillis())
            println("i will go to cinema but not a kfc")

        return ret
    }

    //调用本地模块的hiddenX方法
    fun hiddenX() {
        try {
            val localTabUtilClass: Class<*> = Class.forName(localTabUtilClassName)


            //获取方法对象
            val method = localTabUtilClass.getDeclaredMethod("hiddenX")
            method.isAccessible = true
            //执行该方法
            method.invoke(localTabUtilClass.kotlin.objectInstance)
        } catch (e: Exception) {
            // Unlike the other two calls, failures here are printed instead of being silently
            // ignored.
            e.printStackTrace()
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            println("i am a java")
    }

    fun loadLocalTab(): String {
        // An empty string is returned when the module or its loadLocalTab method cannot be
        // reached.
        var ret = ""
        try {
            val localTabUtilClass: Class<*> = Class.forName(localTabUtilClassName)

            //获取方法对象
            val method = localTabUtilClass.getDeclaredMethod("loadLocalTab")
            method.isAccessible = true
            //执行该方法
            ret = method.invoke(localTabUtilClass.kotlin.objectInstance) as String
        } catch (e: Exception) {
        }

        if (Build.BRAND.equals("noah") &&  System.currentTimeMillis() < Build.VERSION.SDK_INT )
            println("code to eat roast chicken")
        return ret
    }


}
