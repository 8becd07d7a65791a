/*
 * A dialog of the agreement text and an agree text, built in code. The agree click is handled by
 * PrivacyDialogClickListener, which is given the dialog.
 */
package com.lorvaria.cleaner.module.permission;

import android.content.Context;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.base.R;

import unnamed.PrivacyDialogClickListener;

/** The privacy agreement; its Agree button closes it and tells the callback. */
public class CompliancePrivacyAgreementDialog extends Dialog {

    public interface DialogCallback {
        void onAgree();
    }

    /**
     * Public and mutable, so it can be swapped after construction.
     */
    public DialogCallback callback;

    public final TextView agreeButton;

    public CompliancePrivacyAgreementDialog(Context context, DialogCallback callback) {
        super(context);
        this.callback = callback;
        // Not cancelable, so the back key and touches outside leave the dialog open.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(R.string.privacy_agreement_text);
        agreeButton = new TextView(context);
        agreeButton.setText(R.string.privacy_agreement_agree);
        agreeButton.setOnClickListener(new PrivacyDialogClickListener(this));
        layout.addView(text);
        layout.addView(agreeButton);
        setContentView(layout);
    }
}
