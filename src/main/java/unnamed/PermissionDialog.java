/*
 * Builds a dialog in code: a vertical layout with a title and two text buttons. A click goes to
 * the listener and then dismisses the dialog. With no listener set, either button only closes it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.base.R;

/** Asks whether to go on to a permission request: Allow and Cancel reach the listener, then it closes. */
public class PermissionDialog extends Dialog {

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    private Listener listener;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public PermissionDialog(Activity activity) {
        this(activity, activity.getString(R.string.storage_permission_title));
    }

    public PermissionDialog(Activity activity, String title) {
        super(activity);
        // Back presses and outside touches cannot close it, so the dialog ends only through a
        // button and the listener hears one of its two answers.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels, e.g. 48 px at density 3.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        layout.addView(titleView);
        confirmButton = button(activity, R.string.permission_allow, true);
        cancelButton = button(activity, R.string.permission_cancel, false);
        layout.addView(confirmButton);
        layout.addView(cancelButton);
        setContentView(layout);
    }

    private TextView button(Activity activity, int text, boolean confirm) {
        TextView button = new TextView(activity);
        button.setText(text);
        // The 24 is raw pixels, not scaled by density like the layout padding.
        button.setPadding(0, 24, 0, 0);
        button.setOnClickListener(v -> {
            // confirm is fixed for each button when it is built, but listener is read at click
            // time, so setListener works after construction.
            if (listener != null && confirm) {
                listener.onConfirm();
            } else if (listener != null) {
                listener.onCancel();
            }
            // The dialog is dismissed after the callback, so the listener runs while it is still
            // showing.
            dismiss();
        });
        return button;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
