/*
 * Subclasses hold one fixed delegate and make copies with copyWith rather than changing it;
 * isNonBlocking is false unless a subclass overrides it.
 */
package unnamed;

/** A source handle that works through a delegate; a copy can be made around another delegate. */
public abstract class DelegatingSource implements SourceHandle {
    public final SourceDelegate delegate;

    public DelegatingSource(SourceDelegate delegate) {
        this.delegate = delegate;
    }

    public abstract SourceHandle copyWith(SourceDelegate delegate);

    public boolean isNonBlocking() {
        return false;
    }
}
