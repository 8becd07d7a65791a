package unnamed;

/** A chain's loader settings (none by default). */
public class LoaderConfig {
}
