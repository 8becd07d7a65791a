package unnamed;

/** A request taking part in a bidding strategy. */
public interface AdRequestCallback {
}
