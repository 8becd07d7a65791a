/*
 * Shows the tail of a string read from Settings.Secure in a text view, setting it once while the
 * view is built. Every constructor calls setDeviceId after its super call, so any inflation path
 * ends with the same text.
 */
package com.lorvaria.base.utils.magnify.view

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringDecoder

class WaterMarkView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        setDeviceId(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setDeviceId(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setDeviceId(context)
    }


    // Shows at most the last 8 characters of the device id
    private fun setDeviceId(context: Context) {
        // The key is decoded from a string constant through StringDecoder.decode, and the value is
        // read through this context's content resolver.
        var content = Settings.Secure.getString(
            context.contentResolver,
            StringDecoder.decode("")
        )
        if (content.length > 8) {
            // This keeps the last eight characters. For example, a 12-character value becomes
            // substring(4, 12). Values of eight characters or fewer are shown whole.
            content = content.substring(
                content.length - 8,
                content.length
            )
        }
        text = content
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

}
