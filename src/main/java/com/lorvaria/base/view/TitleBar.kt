/*
 * @JvmOverloads produces the (Context) and (Context, AttributeSet) constructors; the second is the
 * one XML inflation uses.
 */
package com.lorvaria.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvaria.base.R
import unnamed.TitleBarClickListener

/** A page's title bar with its back button, which runs [onClickAction]. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    var onClickAction: (() -> Unit)? = null

    /**
     * Built before init runs, because property initialisers run in order. onClickAction stays null
     * until a caller sets it.
     */
    val backView = TextView(context).apply { setText(R.string.page_back) }

    init {
        backView.setOnClickListener(TitleBarClickListener(this))
        addView(backView)
    }
}
