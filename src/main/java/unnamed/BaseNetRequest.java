/*
 * A one-method contract for starting a request; each implementation decides how it is sent.
 */
package unnamed;

/** A request that can be sent. */
public interface BaseNetRequest {
    void dispatch();
}
