package unnamed;

/** An ad source of the SDK. */
public class AdSource {
}
