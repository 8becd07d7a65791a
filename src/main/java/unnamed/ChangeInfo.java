/*
 * Holds the view holder of one change; the reference is fixed at construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One change animation of a list: the holder that shows the new item. */
public class ChangeInfo {
    public final RecyclerView.ViewHolder newHolder;

    public ChangeInfo(RecyclerView.ViewHolder newHolder) {
        this.newHolder = newHolder;
    }
}
