/*
 * A bottom-aligned, full-width activity that shows a font-setting guide, gated by a process-wide
 * static flag. setupWindow finishes the activity when the flag is false, shapes the window and
 * makes the back text close it. scheduleAutoDismiss posts a finish four seconds later and resets
 * the flag. Each launch therefore needs the flag set to true beforehand.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.blizzard.tool.base.activity.AbstractActivity
import com.lorvaria.base.R
import com.lorvaria.base.databinding.ActivityFontSettingGuideBinding
import unnamed.ThreadUtils

/**
 * 字体设置引导页
 */
class FontSettingGuideActivity : AbstractActivity<ActivityFontSettingGuideBinding>() {

    /**
     * guideAllowed is exposed to Java callers as a plain static field and is shared by every
     * instance.
     */
    companion object {
        /**
         * 为 false 时，引导页在设置窗口时直接关闭
         */
        @JvmField
        var guideAllowed = false
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFontSettingGuideBinding {
        // The binding is built as in the permission dialog. The first missing required view is
        // named in the exception, and a non-ConstraintLayout root fails the cast.
        val view = inflater.inflate(R.layout.activity_font_setting_guide, null, false)
        // 依次查找必需的子视图，缺失时抛出异常
        var id = R.id.iv_bg
        val ivBg: ImageView? = view.findViewById(id)
        if (ivBg != null) {
            id = R.id.lottie_scroll
            val lottieScroll: LottieAnimationView? = view.findViewById(id)
            if (lottieScroll != null) {
                id = R.id.tv_back
                val tvBack: TextView? = view.findViewById(id)
                if (tvBack != null) {
                    id = R.id.tv_title
                    val tvTitle: TextView? = view.findViewById(id)
                    if (tvTitle != null) {
                        return ActivityFontSettingGuideBinding(
                            view as ConstraintLayout,
                            ivBg, lottieScroll, tvBack, tvTitle
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupWindow() {
        // finish() does not return early, so the window setup and the click listener below still
        // run.
        if (!guideAllowed) {
            finish()
        }

        // 设置为底部弹窗效果
        window.apply {
            // With the decor padding removed, MATCH_PARENT width and BOTTOM gravity let the
            // content span the screen width, anchored at the bottom.
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            // The edited params are assigned back so the window applies them.
            attributes = lp
        }

        // 点击返回关闭
        binding.tvBack.setOnClickListener {
            finish()
        }
    }

    override fun scheduleAutoDismiss() {
        // 4秒后自动关闭
        ThreadUtils.runDelayed({
            // This skips a second finish when back or the back text already closed the activity.
            if (!isFinishing) {
                finish()
            }
        }, 4000L)
        // The flag is reset as soon as the timer is posted, not on close. A later launch closes at
        // once unless a caller sets it again.
        guideAllowed = false
    }

    /**
     * This only defers to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
