/*
 * Confirmation dialog whose layout is inflated in onCreate. Cancel only closes it. Confirm closes
 * it and then passes the check box's state to the listener given at construction.
 */
package com.lorvaria.cleaner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import com.lorvaria.cleaner.R;

/** Asks before WeChat images are deleted; confirming passes on whether its box is checked. */
public class WeChatDeleteDialog extends Dialog {
    public interface ConfirmListener {
        void onConfirm(boolean isChecked);
    }

    /**
     * Must not be null: confirm calls it without a check.
     */
    private final ConfirmListener listener;

    public WeChatDeleteDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat_delete);
        CheckBox checkBox = findViewById(R.id.cb_delete_original);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The box is read at click time, so the listener gets the state the user left it in.
            dismiss();
            listener.onConfirm(checkBox.isChecked());
        });
    }
}
