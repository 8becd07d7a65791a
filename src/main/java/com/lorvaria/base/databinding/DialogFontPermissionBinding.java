/*
 * Holds the root ConstraintLayout of the font permission dialog and its four text views; getRoot
 * gives the root to the dialog.
 */
package com.lorvaria.base.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_font_permission.xml; its constructor is public, as FontPermissionDialog builds it. */
public final class DialogFontPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAllow;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * The caller must pass views found in the inflated dialog layout; none is looked up here, and
     * a null argument is stored unchecked.
     */
    public DialogFontPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAllow,
            @NonNull TextView tvCancel, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAllow = tvAllow;
        this.tvCancel = tvCancel;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
