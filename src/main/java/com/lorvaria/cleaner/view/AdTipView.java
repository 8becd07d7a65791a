package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** A tip shown with an ad; HideAdTipTask hides it. */
public class AdTipView extends AppCompatTextView {
    public AdTipView(Context context) {
        super(context);
    }

    public AdTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
