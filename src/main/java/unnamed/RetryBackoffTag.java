/*
 * An immutable pair of a retry count and a backoff multiplier, fixed at construction.
 */
package unnamed;

/** okhttp request tag: the request's retries and backoff multiplier. */
public final class RetryBackoffTag {
    public final int retries;
    public final float multiplier;

    public RetryBackoffTag(int retries, float multiplier) {
        this.retries = retries;
        this.multiplier = multiplier;
    }
}
