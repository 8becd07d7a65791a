/*
 * Builds, in code, a dialog with a message and one leave button. The button's listener is built
 * with this dialog, and onButtonClicked closes the dialog and finishes the activity that opened
 * it. The scene passed in goes to a static field shared by every instance, so that field holds the
 * scene of the dialog built last.
 */
package com.lorvaria.cleaner.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.base.R;

import unnamed.BackPressClickListener;

/** Asked on back in a page: its button leaves the page. */
public class BackPressDialog extends Dialog {
    /** The scene (page) of the dialog shown last. */
    public static int sceneType;

    public final TextView leaveButton;

    public BackPressDialog(Activity activity, int sceneType) {
        super(activity);
        // Static, so building any new dialog overwrites the value for all of them.
        BackPressDialog.sceneType = sceneType;
        // Recorded so that onButtonClicked can find the page to finish.
        setOwnerActivity(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(R.string.back_press_leave_message);
        leaveButton = new TextView(activity);
        leaveButton.setText(R.string.back_press_leave);
        leaveButton.setOnClickListener(new BackPressClickListener(this));
        layout.addView(message);
        layout.addView(leaveButton);
        setContentView(layout);
    }

    public void onButtonClicked() {
        dismiss();
        Activity owner = getOwnerActivity();
        // getOwnerActivity can return null, and then only the dialog closes.
        if (owner != null) {
            owner.finish();
        }
    }
}
