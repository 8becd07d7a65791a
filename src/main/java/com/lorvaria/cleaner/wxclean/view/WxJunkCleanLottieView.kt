/*
 * Plays a two-stage junk-clean animation inside an inflated layout and reports the shown size to
 * one registered callback. startCleanAnimation stores the size, runs a 3000 ms number animator and
 * a matching gradient colour animation, and loads the cleaning Lottie clip. When that clip ends,
 * the cleaning widgets are hidden, the finish views are shown, and the callback fires 2000 ms
 * later. cleanFinished lets the finish branch run only once per start, and findCachedView
 * remembers view lookups by id.
 */
package com.lorvaria.cleaner.wxclean.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lorvaria.cleaner.R
import kotlin.random.Random
import unnamed.JunkCleanDelayedRunnable
import unnamed.JunkCleanUpdateListener
import unnamed.LottieUtils
import unnamed.PrefsUtils
import unnamed.SizeFormatter

class WxJunkCleanLottieView(
    context: Context,
    attr: AttributeSet
) : LinearLayout(
    context,
    attr
) {

    /**
     * Holds only views that were found, so an id with no view is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    var mLottieSize = ""
    var mLottieSizeUnit = ""
    /**
     * Reset to false at each start and set to true in onAnimationEnd, so the finish step runs once
     * per start.
     */
    var cleanFinished = false

    companion object {
        const val ZERO_VALUE = 0b00000
    }

    private var enterCallback: EnterCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_wx_junk_clean_lottie_layout_new, this, true)
    }


    /**
     * @param lottieSize 需要清理的缓存文件大小
     * @param lottieSizeUnit 单位
     */
    fun startCleanAnimation(lottieSize: String, lottieSizeUnit: String) {
        cleanFinished = false
        // Only the exact string "0.0" takes this branch, for example, a random 3000 gives 3000 *
        // 1048576 = 3,145,728,000 bytes, which SizeFormatter splits into a value and a unit.
        if (lottieSize == "0.0") {
            //如果size为0 随机一个大小
            val randomSize = SizeFormatter.formatSize(
                (2000..5000).random(Random) * 1024 * 1024L
            )
            this.mLottieSize = randomSize.first
            this.mLottieSizeUnit = randomSize.second
        } else {
            this.mLottieSize = lottieSize
            this.mLottieSizeUnit = lottieSizeUnit
        }
        // Counts from 800 down to 0 over 3000 ms, slowing near the end, and hands each frame to
        // JunkCleanUpdateListener along with this view.
        ValueAnimator.ofFloat(800f, ZERO_VALUE.toFloat()).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener(JunkCleanUpdateListener(this@WxJunkCleanLottieView))
            duration = 3000
        start()
        }
        // The non-null cast throws if the layout has no GradientDrawableConstraintLayout with this
        // id.
        val startColors = (findCachedView(R.id.layout_lottie_junk_clean) as GradientDrawableConstraintLayout).junkCleanDarkColor
        val endColors = (findCachedView(R.id.layout_lottie_junk_clean) as GradientDrawableConstraintLayout).junkCleanLightColor

        // ofArgb drives the layout's "startColor" and "endColor" properties through the colour
        // arrays, so that class must expose setters with these names.
        val startColorAnim = ObjectAnimator.ofArgb(
            findCachedView(R.id.layout_lottie_junk_clean), "startColor", *startColors
        )


        val endColorAnim = ObjectAnimator.ofArgb(
            findCachedView(R.id.layout_lottie_junk_clean), "endColor", *endColors
        )

        startColorAnim.setEvaluator(ArgbEvaluator())

        endColorAnim.setEvaluator(ArgbEvaluator())

        val animatorSet = AnimatorSet()

        animatorSet.play(startColorAnim).with(endColorAnim)

        animatorSet.duration = 3000

        animatorSet.start()

        (findCachedView(R.id.lottie_view_junk_clean) as LottieAnimationView?)?.apply {
            // apply returns the same view, so the listener below is attached to the view whose
            // clip was just loaded.
            LottieUtils.loadAnimation(this, "wx_junk_clean_cleanning.json")
        }?.apply {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Guards against a second end event running the finish step again before the
                    // next start resets the flag.
                    if (!cleanFinished) {
                        cleanFinished = true
                        (findCachedView(R.id.group_tv_free_size) as TextView).visibility = GONE
                        (findCachedView(R.id.group_tv_unit) as TextView).visibility = GONE
                        (findCachedView(R.id.tvToast) as TextView).visibility = GONE
                        (findCachedView(R.id.lottie_view_junk_clean) as LottieAnimationView).visibility = GONE
                        // This lookup uses a safe call, while the casts above throw if their views
                        // are missing.
                        findCachedView(R.id.ll_junk_clean_finished)?.visibility = VISIBLE

                        (findCachedView(R.id.lottie_view_junk_clean_finish) as LottieAnimationView).apply {
                            visibility = VISIBLE
                            playAnimation()
                        }.apply {
                            LottieUtils.loadAnimation(this, "wx_junk_clean_finish_ball.json")
                        }

                        // The callback is delayed 2000 ms, which leaves time for the finish clip
                        // to play first.
                        PrefsUtils.postDelayed({ notifyEnterCallback() }, 2000)

                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })


        }

        // Posted 5000 ms after start, whether or not the cleaning clip has ended by then.
        PrefsUtils.postDelayed(JunkCleanDelayedRunnable(this), 5000)

    }

    /**
     * If findViewById returns null, the labelled return leaves the function with null, so nothing
     * is stored for that id.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById<View>(id) ?: return@findCachedView null }


    /**
     * Keeps one callback at a time: a new call replaces the old one, and null clears it.
     */
    fun setEnterCallback(enterCallback: EnterCallback?) {
        this.enterCallback = enterCallback
    }

    fun notifyEnterCallback() {
        // Does nothing when no callback is set, and otherwise reports the size stored by the last
        // start.
        enterCallback?.onCleanFinished(mLottieSize, mLottieSizeUnit)
    }

    interface EnterCallback {
        fun onCleanFinished(lottieSize: String, lottieSizeUnit: String)
    }
}
