package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.base.R;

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

    @NonNull
    public static ActivityFontSettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontSettingGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_font_setting_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFontSettingGuideBinding bind(@NonNull View rootView) {
        int id = R.id.iv_bg;
        ImageView ivBg = rootView.findViewById(id);
        if (ivBg != null) {
            id = R.id.lottie_scroll;
            LottieAnimationView lottieScroll = rootView.findViewById(id);
            if (lottieScroll != null) {
                id = R.id.tv_back;
                TextView tvBack = rootView.findViewById(id);
                if (tvBack != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {
                        return new ActivityFontSettingGuideBinding((ConstraintLayout) rootView, ivBg, lottieScroll,
                                tvBack, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
