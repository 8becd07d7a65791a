/*
 * DRAWABLE_SCHEME is the bare scheme name, while APK_PREFIX includes "://", so the two must be
 * matched differently.
 */
package unnamed;

/**
 * Image addresses the icon loader answers itself: "drawable://<name or package>" and
 * "apk://<path of an APK file>".
 */
public final class IconSchemes {
    public static final String DRAWABLE_SCHEME = "drawable";
    public static final String APK_PREFIX = "apk://";
}
