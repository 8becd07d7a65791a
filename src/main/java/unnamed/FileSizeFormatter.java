/*
 * format joins the number text and the unit text of SizeFormatter's pair with no space between
 * them.
 */
package unnamed;

import kotlin.Pair;

/** A byte size as one text, e.g. 1536 gives "1.5KB". */
public final class FileSizeFormatter {
    public static String format(long bytes) {
        Pair<String, String> size = SizeFormatter.formatSize(bytes);
        return size.getFirst() + size.getSecond();
    }
}
