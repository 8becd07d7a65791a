package unnamed;

/** A source, as handed out by DelegatingSource.copyWith. */
public interface SourceHandle {
}
