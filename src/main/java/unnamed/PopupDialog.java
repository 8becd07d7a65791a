/*
 * A plain Dialog on the given context, with no behaviour of its own.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog of a page, kept by {@link AdViewHolder}. */
public class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context);
    }
}
