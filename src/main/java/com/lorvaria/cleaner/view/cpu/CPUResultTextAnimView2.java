/*
 * Shows one line of result text that fades in over half a second. The constructor adds a single
 * TextView, hidden, and showResult sets its text and starts an alpha animation. That animation's
 * listener is built with this view and handles its events.
 */
package com.lorvaria.cleaner.view.cpu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.CpuResultAnimListener;

/** The CPU cool-down result text, faded in; it is shown when its animation starts. */
public class CPUResultTextAnimView2 extends FrameLayout {
    public View resultView;

    public CPUResultTextAnimView2(Context context) {
        this(context, null);
    }

    public CPUResultTextAnimView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resultView = new TextView(context);
        // INVISIBLE rather than GONE, so the text already takes its place in the layout before the
        // fade shows it.
        resultView.setVisibility(View.INVISIBLE);
        addView(resultView);
    }

    /**
     * Can be called again: each call replaces the text and restarts the fade from fully
     * transparent.
     */
    public void showResult(CharSequence text) {
        ((TextView) resultView).setText(text);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500L);
        fadeIn.setAnimationListener(new CpuResultAnimListener(this));
        resultView.startAnimation(fadeIn);
    }
}
