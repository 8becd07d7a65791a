package unnamed;

/** Listens to an ad loader. */
public interface LoaderListener {
}
