package unnamed;

/** A pool of loaded ads kept for later use. */
public interface CachePool {
}
