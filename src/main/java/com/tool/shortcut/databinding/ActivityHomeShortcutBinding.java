/*
 * Gives typed access to the thirteen views of the home shortcut layout. Here the constructor
 * itself looks up each view by id, so bind only casts the root and passes it on, and any missing
 * view throws from the constructor. inflate never attaches during inflation and adds the root to
 * the parent only when asked.
 */
package com.tool.shortcut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.cleanupexpert.R;

/** View binding of activity_home_shortcut.xml, as generated. */
public final class ActivityHomeShortcutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final FrameLayout flAdContainerSecond;
    @NonNull
    public final FrameLayout flParticles;
    @NonNull
    public final LinearLayout groupLoading;
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final ImageView ivAppIconLoading;
    @NonNull
    public final ImageView ivPageClose;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final TextView tvAppInfo;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvLoadingTip;

    /**
     * Lookups run in field order. The first missing id stops construction, so the ids after it are
     * never checked.
     */
    private ActivityHomeShortcutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        flAdContainer = required(rootView, R.id.fl_ad_container);
        flAdContainerSecond = required(rootView, R.id.fl_ad_container_second);
        flParticles = required(rootView, R.id.fl_particles);
        groupLoading = required(rootView, R.id.group_loading);
        ivAppIcon = required(rootView, R.id.iv_app_icon);
        ivAppIconLoading = required(rootView, R.id.iv_app_icon_loading);
        ivPageClose = required(rootView, R.id.iv_page_close);
        progressLoading = required(rootView, R.id.progress_loading);
        tvAppInfo = required(rootView, R.id.tv_app_info);
        tvAppName = required(rootView, R.id.tv_app_name);
        tvConfirm = required(rootView, R.id.tv_confirm);
        tvFinish = required(rootView, R.id.tv_finish);
        tvLoadingTip = required(rootView, R.id.tv_loading_tip);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply. The root is added below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home_shortcut, parent, false);
        // Must be false when parent is null, since addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeShortcutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityHomeShortcutBinding((FrameLayout) rootView);
    }

    /**
     * Generic, so each field receives its own view type. A missing id throws NullPointerException
     * naming the resource.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
