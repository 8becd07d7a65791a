package unnamed;

/** A loader's ad parameters and the listener they report to. */
public class AdParams {
    public Object listener;
}
