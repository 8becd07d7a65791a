/*
 * Base for binding-backed dialogs. onCreateView inflates and keeps the binding, onViewCreated lets
 * the subclass wire listeners, onStart stretches the window to full width at the top offset and
 * then calls onDialogShown, and onDestroyView drops the binding. binding is valid only between
 * onCreateView and onDestroyView; outside that span it throws.
 */
package com.lorvaria.base.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment shown from its view binding, placed at the top of the screen [getDialogMarginTop]
 * pixels down. Subclasses give the binding and set their click listeners.
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("The binding of ${javaClass.name} is used outside its view")

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun setupClickListeners(savedInstanceState: Bundle?) {
    }

    /** Runs each time the dialog window is shown. */
    open fun onDialogShown() {
    }

    open fun getDialogMarginTop(): Int = 0

    /** Clears what the subclass keeps of its views. */
    open fun clearViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog; then the window is left
        // alone, but onDialogShown still runs.
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.TOP
            // With TOP gravity, y is a pixel offset down from the top edge; the default 0 keeps
            // the dialog flush with it.
            lp.y = getDialogMarginTop()
            window.attributes = lp
        }
        onDialogShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
