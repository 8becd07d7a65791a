/*
 * Returns a string's Java hash code as decimal text; null input throws.
 */
package unnamed;

public class StringHasher {

    public String hashString(String str) {

        return String.valueOf(str.hashCode());
    }
}
