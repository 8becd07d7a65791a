/*
 * A dialog fragment that asks the user to allow or cancel a font-setting permission. The binding
 * is built by hand by finding four required text views in order; if any is absent, it throws and
 * names the first missing id. Either button reports to the optional listener and then dismisses.
 * After the view is destroyed, the view cache is emptied.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvaria.base.R
import com.lorvaria.base.base.dialog.BaseFragmentDialog
import com.lorvaria.base.databinding.DialogFontPermissionBinding
import java.util.LinkedHashMap

/**
 * 字体设置权限申请对话框
 */
class FontPermissionDialog : BaseFragmentDialog<DialogFontPermissionBinding>() {

    /**
     * 权限回调监听器
     */
    interface OnPermissionListener {
        /**
         * 用户点击允许按钮
         */
        fun onConfirm()

        /**
         * 用户点击"取消"按钮
         */
        fun onCancel()
    }

    companion object {
        const val defaultRequestCode = 0
    }

    /**
     * 权限回调监听器
     */
    var listener: OnPermissionListener? = null

    /**
     * This class only clears the cache, which happens after the view is destroyed.
     */
    var cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFontPermissionBinding {
        // With a null parent the container is unused, so layout params on the XML root are not
        // resolved against it.
        val view = inflater.inflate(R.layout.dialog_font_permission, null, false)
        // 依次查找必需的子视图，缺失时抛出异常
        var id = R.id.tv_allow
        val tvAllow: TextView? = view.findViewById(id)
        if (tvAllow != null) {
            id = R.id.tv_cancel
            val tvCancel: TextView? = view.findViewById(id)
            if (tvCancel != null) {
                id = R.id.tv_subtitle
                val tvSubtitle: TextView? = view.findViewById(id)
                if (tvSubtitle != null) {
                    id = R.id.tv_title
                    val tvTitle: TextView? = view.findViewById(id)
                    if (tvTitle != null) {
                        // The root must be a ConstraintLayout, otherwise this cast throws a
                        // ClassCastException.
                        return DialogFontPermissionBinding(
                            view as ConstraintLayout,
                            tvAllow, tvCancel, tvSubtitle, tvTitle
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupClickListeners(savedInstanceState: Bundle?) {
        // 允许按钮点击
        binding.tvAllow.setOnClickListener {
            // The dialog dismisses even when no listener is set, and the callback runs before
            // dismissal.
            listener?.onConfirm()
            dismiss()
        }

        // "取消"按钮点击
        binding.tvCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    override fun onDialogShown() {
    }

    override fun getDialogMarginTop(): Int {
        // getDimensionPixelOffset truncates the converted value rather than rounding it.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_37)
    }

    /**
     * The base teardown runs first, and then the cache is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * 清理视图缓存
     */
    override fun clearViews() {
        cachedViews.clear()
    }
}
