/*
 * Gives typed access to the back button and Lottie animation view of the signal enhancement
 * layout. inflate never attaches during inflation, adds the root to the parent only when
 * attachToParent is true, and then hands it to bind. bind looks both views up by id and needs a
 * FrameLayout root.
 */
package com.velratix.fakefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.cleaner.cleanupexpert.R;

/** View binding of activity_signal_enhancement.xml, as generated. */
public final class ActivitySignalEnhancementBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LottieAnimationView lav;

    private ActivitySignalEnhancementBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
            @NonNull LottieAnimationView lav) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.lav = lav;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignalEnhancementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignalEnhancementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent still supplies layout params. It is attached by hand
        // below only when asked.
        View root = inflater.inflate(R.layout.activity_signal_enhancement, parent, false);
        // With a null parent this must be false, since addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignalEnhancementBinding bind(@NonNull View rootView) {
        // A non-FrameLayout root throws ClassCastException. A missing iv_back or lav throws from
        // required.
        return new ActivitySignalEnhancementBinding((FrameLayout) rootView, required(rootView, R.id.iv_back),
                required(rootView, R.id.lav));
    }

    /**
     * A missing id fails here with NullPointerException and the resource name, rather than leaving
     * a null field.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
