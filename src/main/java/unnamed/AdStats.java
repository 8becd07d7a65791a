/*
 * Keeps a slot's request count, which getRequestCount reads back.
 */
package unnamed;

/** Per-slot ad statistics. */
public class AdStats {
    public int requestCount;

    public int getRequestCount() {
        return requestCount;
    }
}
