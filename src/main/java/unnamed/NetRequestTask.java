/*
 * Lets callers start any built request without knowing its class.
 */
package unnamed;

/** A built request that can be started. */
public interface NetRequestTask {
    void request();
}
