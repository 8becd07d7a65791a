package unnamed;

/** Settings of a protobuf request's queue; none are read yet. */
public final class ProtoRequestConfig {
}
