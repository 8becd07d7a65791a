/*
 * A plain AppCompatButton. The (Context, AttributeSet) constructor is the one layout inflation
 * calls, so the button can be declared in XML.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/** The pages' clean button. */
public class CommonCleanButton extends AppCompatButton {
    public CommonCleanButton(Context context) {
        super(context);
    }

    public CommonCleanButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
