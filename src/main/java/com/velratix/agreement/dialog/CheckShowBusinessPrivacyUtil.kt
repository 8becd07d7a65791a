/*
 * Compares the MD5 of the app's signing certificates with a list of allowed values, and drives the
 * privacy dialog from the result. The app's MD5 and the allowed list are each computed lazily
 * once, on first use. isSignMd5Allowed, findMatchingSignMd5 and getSignMd5 all share them.
 * needShow also asks StartupFlow whether the privacy agreement was already accepted.
 */
package com.velratix.agreement.dialog

import com.blankj.utilcode.util.AppUtils

import unnamed.StartupFlow
import unnamed.StringDecoder

object CheckShowBusinessPrivacyUtil {
    /**
     * app签名
     */
    @JvmField
    val signMd5Lazy: Lazy<String> = lazy { AppUtils.getAppSignaturesMD5().toString() }

    /**
     * 允许的app签名
     */
    @JvmField
    val signMd5sLazy: Lazy<List<String>> = lazy {
        // Every entry is decoded through StringDecoder once, when the list is first read. Order
        // matters only to findMatchingSignMd5, which returns the first equal entry.
        mutableListOf<String>().apply {
            add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
           add(StringDecoder.decode(""))
       }
    }

    @JvmStatic
    fun isSignMd5Allowed(): Boolean {
        // contains uses equals, so this is true exactly when findMatchingSignMd5 finds a match.
        return signMd5sLazy.value.contains(getSignMd5())
    }


    @JvmStatic
    fun findMatchingSignMd5(): String {//查找允许的签名信息
        // A returned entry is equal to getSignMd5. The empty string stands for no match.
        for (signatureMd5 in signMd5sLazy.value) {
            if (signatureMd5 == signMd5Lazy.value) {
                return signatureMd5
            }
        }
        //不在允许列表 可能非法签名
        return ""
    }

    @JvmStatic
    fun  getSignMd5(): String {
        return signMd5Lazy.value
    }

    /** The privacy agreement is shown by a build signed with an allowed key until the user agrees. */
    @JvmStatic
    fun needShow(): Boolean {
        // Short-circuits: when the key is not allowed, StartupFlow is never consulted and the
        // result is false.
        return isSignMd5Allowed() && !StartupFlow.isPrivacyAgreed()
    }

    /** The agreement dialog's type: 1 (business) for an allowed signing key, else 0. */
    @JvmStatic
    fun getShowType(): Int {
        return if (isSignMd5Allowed()) 1 else 0
    }
}
