package unnamed;

/** A native ad's data. */
public class NativeAdData {
}
