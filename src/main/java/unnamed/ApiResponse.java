/*
 * The envelope ApiResponseListener fills; data is null when the answer has none.
 */
package unnamed;

/** An API answer: code, message and data. */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
}
