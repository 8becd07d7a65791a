/*
 * Holds the last view group it was bound to; binding null clears it.
 */
package unnamed

import android.view.ViewGroup

/** Controls one view group, once bound to it. */
class GroupController {
    var group: ViewGroup? = null
        private set

    fun bind(group: ViewGroup?) {
        this.group = group
    }
}
