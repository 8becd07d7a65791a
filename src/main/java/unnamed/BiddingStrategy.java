/*
 * Keeps a tag and the callbacks added so far, in insertion order; a callback added twice appears
 * twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The requests of one load that bid against each other. */
public abstract class BiddingStrategy {
    public String tag;
    public final List<AdRequestCallback> callbacks = new ArrayList<>();

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void addCallback(AdRequestCallback callback) {
        callbacks.add(callback);
    }
}
