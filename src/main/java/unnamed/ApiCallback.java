/*
 * A two-way callback: the result on success, a message on failure.
 */
package unnamed;

/** The result of an API request. */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
