/*
 * Two mutable public fields, both null until a caller sets them.
 */
package unnamed;

/** An error to report: what was read and what went wrong. */
public class ErrorRecord {
    public String content;
    public String message;
}
