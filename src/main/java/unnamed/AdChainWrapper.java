package unnamed;

/** A chain put in front of another chain, which it wraps. */
public class AdChainWrapper extends PriceChainNode {
    public final AdChainNode wrapped;

    public AdChainWrapper(AdRequest request, AdChainNode wrapped) {
        super(request);
        this.wrapped = wrapped;
    }
}
