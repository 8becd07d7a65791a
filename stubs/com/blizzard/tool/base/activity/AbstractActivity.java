// Stand-in for the maker's base activity (com.blizzard.tool, not served): an AppCompatActivity that
// inflates its view binding, shows it, and then runs the set-up hooks its subclasses override.
package com.blizzard.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow();
        initView();
        initData();
        initAd();
        setupListeners();
        startAnimation();
        scheduleAutoDismiss();
    }

    /** Subclasses give their binding here or through {@link #inflateBinding}. */
    public VB createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    public VB inflateBinding(LayoutInflater inflater) {
        throw new IllegalStateException(getClass().getName() + " overrides neither createBinding nor inflateBinding");
    }

    public void setupWindow() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initAd() {
    }

    public void setupListeners() {
    }

    public void startAnimation() {
    }

    public void scheduleAutoDismiss() {
    }
}
