/*
 * Copies into an ArrayList because Arrays.asList alone is fixed-size; a null array throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** Array helpers. */
public final class ArrayUtils {
    /** A new, modifiable list of the array's elements. */
    public static ArrayList<String> asList(String[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
