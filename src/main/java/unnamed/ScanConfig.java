/*
 * Maps a file name's extension to a scan type. currentType is a separate static that callers set
 * and read.
 */
package unnamed;

import java.util.Locale;

/** Scan types of files by name: 1 video, 2 picture, 0 other. */
public final class ScanConfig {
    public static int currentType;

    public static int getScanType(String fileName) {
        // A null name or a name with no dot is type 0. Only the text after the last dot counts, so
        // "a.tar.mp4" is 1 and "photo.JPG" is 2 once lower-cased.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot < 0) {
            return 0;
        }
        // Locale.ROOT makes the lower-casing independent of the device language.
        switch (fileName.substring(dot + 1).toLowerCase(Locale.ROOT)) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": case "heic":
                return 2;
            case "mp4": case "3gp": case "mkv": case "mov": case "avi":
                return 1;
            default:
                return 0;
        }
    }
}
