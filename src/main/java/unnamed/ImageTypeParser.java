/*
 * Static helpers that share no state. Three request factories each only build an ApiRequest for a
 * URL. The rest join the base URL with a path, ask about the top activity and the ROM, read one
 * value from a content query, look up icons with a fallback and detect image types with Glide.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.util.List;

/** Server requests and URLs, the current page, ROM checks, content queries, app icons, image types. */
public final class ImageTypeParser {

    public static ApiRequest createRequest(String url) {
        return new ApiRequest(url);
    }

    /** The server URL of the given path; {@link #paramsFor} and {@link #request} make its request. */
    public static String endpoint(String path) {
        // Gives the same result as buildUrl.
        return buildUrl(path);
    }

    public static ApiRequest paramsFor(String url) {
        return new ApiRequest(url);
    }

    public static ApiRequest request(String url) {
        return new ApiRequest(url);
    }

    /** The server URL of the given path. */
    public static String buildUrl(String path) {
        // Plain concatenation: no slash is added or removed between the base URL and the path.
        return ApiUrls.getBaseUrl() + path;
    }

    /** The activity in front, or null when none is alive. */
    public static Activity getCurrentActivity(Context context) {
        // A finishing activity counts as none, so callers never get an activity that is closing.
        Activity top = ActivityUtils.getTopActivity();
        return top == null || top.isFinishing() ? null : top;
    }

    /** The class name of the activity in front, "" when none. */
    public static String getCurrentPageName() {
        Activity top = ActivityUtils.getTopActivity();
        return top == null ? "" : top.getClass().getSimpleName();
    }

    /** Whether the ROM is the named one: "OPPO", "VIVO", "MIUI" or "FLYME". */
    public static boolean isManufacturer(String name) {
        // A null name throws here, because switching on a null String does. The four names match
        // case-sensitively; any other spelling, such as "oppo", falls to the default, which
        // compares the ROM name ignoring case.
        switch (name) {
            case "OPPO": return RomUtils.isOppo();
            case "VIVO": return RomUtils.isVivo();
            case "MIUI": return RomUtils.isXiaomi();
            case "FLYME": return RomUtils.isMeizu();
            default: return RomUtils.getRomInfo().getName().equalsIgnoreCase(name);
        }
    }

    public static StringBuilder logBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** The string in the given column of the uri's first row, or null. */
    public static String queryString(Context context, Uri uri, String column) {
        // Try-with-resources closes the cursor and also accepts a null cursor from the resolver.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Only column 0, the single column asked for, is read; an empty result and an SQL NULL
            // both give null.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no such provider or no access: nothing to read
        }
        return null;
    }

    /** The icon of the installed package, or the default app icon when it is not installed. */
    public static Drawable getIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package falls back to the default icon; other exceptions still
            // propagate.
            return pm.getDefaultActivityIcon();
        }
    }

    /** The image type of the bytes, as the first of the parsers that knows it says. */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBufferReader reader)
            throws IOException {
        // An IOException from reading the buffer is passed on to the caller.
        return ImageHeaderParserUtils.getType(parsers, reader.buffer);
    }
}
