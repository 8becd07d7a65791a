/*
 * A checked exception carrying only a message, with no cause.
 */
package unnamed;

/** Why an operation reported to a {@link CompletionListener} did not complete. */
public class CompletionError extends Exception {
    public CompletionError(String message) {
        super(message);
    }
}
