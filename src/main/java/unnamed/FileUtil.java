/*
 * Thin wrappers for path work: isFileExists asks the utility library's FileUtils, and appendPath
 * appends to the builder it is given.
 */
package unnamed;

import com.blankj.utilcode.util.FileUtils;

public final class FileUtil {
    public static boolean isFileExists(String path) {
        return FileUtils.isFileExists(path);
    }

    public static StringBuilder newPathBuilder(String base) {
        return new StringBuilder(base);
    }

    /** The builder's path followed by the name and the suffix, e.g. ".../data/" + "com.a" + "/cache". */
    public static String appendPath(StringBuilder builder, String name, String suffix) {
        // The builder keeps what is appended, so a second call on the same builder includes the
        // first name as well.
        return builder.append(name).append(suffix).toString();
    }
}
