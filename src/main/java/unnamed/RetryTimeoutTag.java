/*
 * Immutable holder of one timeout in milliseconds, fixed at construction.
 */
package unnamed;

/** okhttp request tag: the request's timeout in ms. */
public final class RetryTimeoutTag {
    public final int timeoutMs;

    public RetryTimeoutTag(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
