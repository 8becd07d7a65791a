/*
 * Keeps the caller's list by reference, so later changes to that list show through group.
 */
package unnamed;

import java.util.List;

/** Positions bid together with the handler's bidding group. */
public class GroupBiddingStrategy extends BiddingStrategy {
    public final List<Object> group;

    public GroupBiddingStrategy(List<Object> group) {
        this.group = group;
    }
}
