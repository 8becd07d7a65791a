package unnamed;

/** One position bids alone. */
public class SingleBiddingStrategy extends BiddingStrategy {
}
