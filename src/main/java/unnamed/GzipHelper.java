package unnamed;

/** Log tag of gzip answer reading. */
public final class GzipHelper {
    public static final String TAG = LogUtil.decode("");
}
