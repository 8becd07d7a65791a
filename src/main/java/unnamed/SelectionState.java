/*
 * Holds per-position check flags and float weights keyed by int, plus an active flag and a
 * listener; reset moves to a new position and empties both maps.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class SelectionState {
    public Listener listener;
    public boolean active;
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    public SparseArray<Float> weights = new SparseArray<>();
    public int position;

    public void reset(int position) {
        this.position = position;
        checkedStates.clear();
        weights.clear();
    }

    public interface Listener {

    }
}
