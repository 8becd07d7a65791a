/*
 * A full-width tip overlay inflated from view_tip_scan. showTip attaches it to the top activity's
 * content view, and hideTip hides it again. Attaching runs as a TipAttachTask posted to that root
 * view and tagged with this class's name. A ScanAdTipTask is posted through PrefsUtils 100 ms
 * later. hideTip stops any animation on the R.id.iv child, found through the view cache.
 */
package com.image.scanner.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import com.blankj.utilcode.util.ActivityUtils
import com.image.scanner.R

import unnamed.PrefsUtils
import unnamed.ScanAdTipTask
import unnamed.TipAttachTask

class ScanAdTipView : FrameLayout {
    companion object{
        @JvmField
        val defaultFlag = 0
    }
    @JvmField
    var rotateAnimation: RotateAnimation? = null

    @JvmField
    var context: Context? = null
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(context: Context) : super(context) {
        this.context = context
        LayoutInflater.from(context).inflate(R.layout.view_tip_scan, this)
    }

    fun showTip() {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val activity = ActivityUtils.getTopActivity()
        // If the content view is not a ViewGroup, nothing is attached, but the view is still made
        // visible and the delayed task is still posted.
        val rootView = activity.findViewById<View>(android.R.id.content)

        val tipViewTag = ScanAdTipView::class.java.name
        if (rootView is ViewGroup) {
            rootView.post(TipAttachTask(rootView, tipViewTag, this, layoutParams))
        }


        visibility = View.VISIBLE
        PrefsUtils.postDelayed(ScanAdTipTask(this), 100L)
    }


    fun hideTip() {
        findCachedViewById(R.id.iv)?.clearAnimation()
        visibility = View.GONE
    }

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A failed lookup is not stored, so a later call searches again.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
