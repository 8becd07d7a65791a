/*
 * Links parser factories into a singly linked chain through the next field.
 */
package unnamed;

/** A parser factory of the chain; {@code next} is the one after it. */
public class ParserFactory {
    public ParserFactory next;
}
