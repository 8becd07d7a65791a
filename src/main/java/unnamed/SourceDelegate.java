package unnamed;

/** What a DelegatingSource works through. */
public interface SourceDelegate {
}
