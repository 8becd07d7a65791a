/*
 * A plain Dialog with the default theme, built from the given context; it adds nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog of a page, kept by {@link AdViewHolder}. */
public class SecondaryDialog extends Dialog {
    public SecondaryDialog(Context context) {
        super(context);
    }
}
