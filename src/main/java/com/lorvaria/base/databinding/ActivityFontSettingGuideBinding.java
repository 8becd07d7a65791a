/*
 * Holds the root ConstraintLayout of the font-setting guide page and its four child views; getRoot
 * gives the root to setContentView.
 */
package com.lorvaria.base.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of activity_font_setting_guide.xml; its constructor is public, as FontSettingGuideActivity builds it. */
public final class ActivityFontSettingGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final LottieAnimationView lottieScroll;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;

    public ActivityFontSettingGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull LottieAnimationView lottieScroll, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.lottieScroll = lottieScroll;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
