package unnamed;

/** A transition applied to a loaded resource. */
public interface ResourceTransformation<R> {

    /** Runs the transition for the resource; true when it ran. */
    boolean matches(Object resource, TransformationContext context);

    /** What a transition works on (the target's view). */
    interface TransformationContext {
    }
}
