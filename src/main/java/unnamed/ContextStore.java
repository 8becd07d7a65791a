/*
 * Holds one Context, fixed at construction, in a public final field.
 */
package unnamed;

import android.content.Context;

/** Keeps the context a holder was built from. */
public class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
