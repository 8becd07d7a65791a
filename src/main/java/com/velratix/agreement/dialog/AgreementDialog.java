/*
 * Agreement dialog that cannot be closed with back or an outside touch. onCreate builds a vertical
 * layout in code with the text and two buttons. Each button closes the dialog and then tells
 * listener whether the user agreed, or does nothing more when no listener is set. Nothing in this
 * class reads showType; it is only kept for callers.
 */
package com.velratix.agreement.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.cleanupexpert.R;

/** The privacy agreement dialog of the start page: agree or disagree, told to {@link #listener}. */
public class AgreementDialog extends Dialog {
    public interface OnAgreementListener {
        void onAgree();

        void onDisagree();
    }

    public OnAgreementListener listener;
    /** 1 for a build signed with an allowed key (the business agreement), else 0. */
    public final int showType;

    public AgreementDialog(Activity activity, int showType) {
        super(activity);
        this.showType = showType;
        // Without this, back would close the dialog with neither callback called.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.agreement_title);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp in pixels: at density 2.0 this is 32 px. The cast truncates, so density 1.33 gives
        // 21.28, which becomes 21.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getContext());
        text.setText(R.string.agreement_text);
        root.addView(text);
        root.addView(button(R.string.agreement_agree, true));
        root.addView(button(R.string.agreement_disagree, false));
        setContentView(root);
    }

    private Button button(int text, boolean agree) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissed before the callback, so a listener that finishes the activity or opens
            // another dialog runs after this one has started closing.
            dismiss();
            // listener is a public field set after construction. While it is still null, a click
            // only closes the dialog.
            if (listener == null) {
                return;
            }
            if (agree) {
                listener.onAgree();
            } else {
                listener.onDisagree();
            }
        });
        return button;
    }
}
