/*
 * A text view showing "LOG" whose click listener is built with the view itself.
 */
package com.lorvaria.base.debug.floatwindow;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TestLogFloatBallClickListener;

/** The debug "test log" ball; a click runs {@link #clickRunnable}. */
public class TestLogFloatBallView extends AppCompatTextView {
    /**
     * Public, and null until a caller sets it.
     */
    public Runnable clickRunnable;

    public TestLogFloatBallView(Context context) {
        super(context);
        setText("LOG");
        setOnClickListener(new TestLogFloatBallClickListener(this));
    }
}
