/*
 * Reports a request's outcome: a result object on success or a message on failure.
 */
package unnamed;

/** The result of an ad config or positions request. */
public interface RequestCallback {
    void onSuccess(Object result);

    void onFail(String message);
}
