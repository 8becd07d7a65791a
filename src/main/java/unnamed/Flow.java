package unnamed;

/** Implemented by NullMarker; declares no members. */
public interface Flow {
}
