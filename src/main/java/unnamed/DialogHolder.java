/*
 * A plain Dialog bound to the given context; it adds no behaviour.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog of a page, kept by {@link AdViewHolder}. */
public class DialogHolder extends Dialog {
    public DialogHolder(Context context) {
        super(context);
    }
}
