package unnamed;

/** Base of the descriptor helpers. */
public abstract class ClassDescriptorBase {
}
