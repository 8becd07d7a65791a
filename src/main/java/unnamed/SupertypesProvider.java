package unnamed;

/** Gives the direct supertypes of a node, for a walk over a type graph. */
public interface SupertypesProvider {
    Iterable supertypes(Object node);
}
