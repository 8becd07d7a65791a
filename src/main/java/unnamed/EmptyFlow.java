package unnamed;

/**
 * Raw DataFlow implementation that adds no members of its own.
 */
public final class EmptyFlow implements DataFlow {

}
