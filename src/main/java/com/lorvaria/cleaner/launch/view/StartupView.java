/*
 * Builds its name, hint and progress bar in code. start begins a chain of delayed steps, each
 * adding one to the bar, and the last step calls the finish callback.
 */
package com.lorvaria.cleaner.launch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvaria.cleaner.cleanupexpert.R;

import unnamed.StartupFinishCallback;

/** The start page's startup view: the app name and a progress bar that fills once start() is called. */
public class StartupView extends LinearLayout {
    /**
     * 10 steps of 100 ms each, so the bar fills and the callback fires about 1000 ms after start.
     */
    static final int STEPS = 10;
    static final long STEP_MILLIS = 100L;

    private final ProgressBar progress;
    private StartupFinishCallback finishCallback;
    private boolean started;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView name = new TextView(context);
        name.setText(R.string.app_name);
        name.setTextSize(28);
        name.setTextColor(getResources().getColor(R.color.start_page_text));
        addView(name);
        TextView hint = new TextView(context);
        hint.setText(R.string.start_page_starting);
        hint.setTextColor(getResources().getColor(R.color.start_page_text));
        addView(hint);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(STEPS);
        // 200 dp converted to pixels by the screen density, for example 400 px at density 2.0.
        addView(progress, new LayoutParams((int) (200 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT));
    }

    public void setFinishCallback(StartupFinishCallback callback) {
        finishCallback = callback;
    }

    public void start() {
        // Without this guard a second chain would step the bar twice as fast. Since the bar clamps
        // at STEPS, both chains would end up calling the callback.
        if (started) {
            return;
        }
        started = true;
        step();
    }

    private void step() {
        postDelayed(() -> {
            // Progress starts at 0, so the 10th tick reaches STEPS and ends the chain.
            // finishCallback is read only at that point, so it may be set after start; if it is
            // still null then, nothing is called.
            progress.setProgress(progress.getProgress() + 1);
            if (progress.getProgress() < STEPS) {
                step();
            } else if (finishCallback != null) {
                finishCallback.onStartupFinish();
            }
        }, STEP_MILLIS);
    }
}
