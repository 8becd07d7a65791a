/*
 * Gives typed access to the views of the home guide layout. inflate never attaches during
 * inflation; bind then looks each view up by id from the root and throws at once if a required one
 * is absent. The root must be a FrameLayout, because bind casts it. Only the finger animation view
 * may be missing, so lavFinger can be null while the other fields never are.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.home.R;

/** View binding of activity_home_guide.xml, as generated. */
public final class ActivityHomeGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout clDialog;
    @NonNull
    public final FrameLayout flFeedAd;
    /**
     * Null when the layout in use has no view with this id, so check it before use.
     */
    @Nullable
    public final LottieAnimationView lavFinger;
    @NonNull
    public final LinearLayout llDialogConfirm;
    @NonNull
    public final TextView tvDialogConfirm;
    @NonNull
    public final TextView tvPercentage;

    private ActivityHomeGuideBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clDialog,
            @NonNull FrameLayout flFeedAd, @Nullable LottieAnimationView lavFinger,
            @NonNull LinearLayout llDialogConfirm, @NonNull TextView tvDialogConfirm,
            @NonNull TextView tvPercentage) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.flFeedAd = flFeedAd;
        this.lavFinger = lavFinger;
        this.llDialogConfirm = llDialogConfirm;
        this.tvDialogConfirm = tvDialogConfirm;
        this.tvPercentage = tvPercentage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the parent's layout params still apply without adding the
        // view twice. It is added by hand below only when asked.
        View root = inflater.inflate(R.layout.activity_home_guide, parent, false);
        // With a null parent this must be false, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeGuideBinding bind(@NonNull View rootView) {
        // The arguments follow the constructor's order. lav_finger skips required, so its absence
        // gives null instead of an exception.
        return new ActivityHomeGuideBinding((FrameLayout) rootView, required(rootView, R.id.cl_dialog),
                required(rootView, R.id.fl_feed_ad), rootView.findViewById(R.id.lav_finger),
                required(rootView, R.id.ll_dialog_confirm), required(rootView, R.id.tv_dialog_confirm),
                required(rootView, R.id.tv_percentage));
    }

    /**
     * Throws NullPointerException with the missing id's resource name. A layout that lacks one
     * view therefore fails here at bind time, not later at first use.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
