/*
 * Volley's DefaultRetryPolicy with all three values from the caller. For example, 5000 ms, 1 retry
 * and multiplier 1.0 give a retry that waits 5000 + 5000 × 1.0 = 10000 ms.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** The timeout, retries and backoff of an ad request. */
public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
