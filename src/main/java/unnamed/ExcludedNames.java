/*
 * A public static array that any code can replace or change.
 */
package unnamed;

/** File names the picture scan never lists. */
public final class ExcludedNames {
    public static String[] names = {".nomedia"};
}
