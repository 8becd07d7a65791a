/*
 * Decodes images for a Universal Image Loader pipeline, trying two custom sources before the
 * standard decoder. decode first asks loadHostIcon, which handles URIs whose scheme is
 * IconSchemes.DRAWABLE_SCHEME. It maps the host to a bundled mipmap icon or, for any other host,
 * to an icon looked up through ImageTypeParser.getIcon. If that yields null, loadApkIcon handles
 * URIs starting with IconSchemes.APK_PREFIX by reading the icon of the archive file whose path
 * follows the prefix. Anything still null goes to BaseImageDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lorvaria.cleaner.R;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import java.io.IOException;

public class IconBitmapLoader extends BaseImageDecoder {

    static {
        LogUtil.decode("");
    }

    /**
     * Compared against the host of a drawable-scheme URI; each one selects a single bundled mipmap
     * icon, tested in the order wifi, calling, data, bluetooth, setting, install.
     */
    public static final String WIFI_HOST = LogUtil.decode("");
    public static final String BLUETOOTH_HOST = LogUtil.decode("");
    public static final String CALLING_HOST = LogUtil.decode("");
    public static final String DATA_HOST = LogUtil.decode("");
    public static final String SETTING_HOST = LogUtil.decode("");
    public static final String INSTALL_HOST = LogUtil.decode("");

    /**
     * Needed for resources and the package manager; when it is null, both helpers return null and
     * decode relies only on the base decoder.
     */
    public Context context;

    public IconBitmapLoader(boolean memoryCacheEnabled, Context context) {
        // The flag is passed unchanged to the BaseImageDecoder constructor.
        super(memoryCacheEnabled);
        this.context = context;
    }

    /**
     * Returns null for a null context or info, an empty URI, a non-drawable scheme, or a missing
     * host; it catches no exceptions, so decoding errors from these lookups propagate out of
     * decode.
     */
    public final Bitmap loadHostIcon(ImageDecodingInfo imageInfo) {
        if (context == null || imageInfo == null) {
            // 数据校验
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        String pathUrl = imageInfo.getImageUri();

        if (pathUrl == null || TextUtils.isEmpty(pathUrl)) {
            // 数据校验
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        boolean isDrawableUri = false;
        // Only the scheme decides whether this helper applies; a URI with no scheme or another
        // scheme falls through to the final null.
        String scheme = Uri.parse(pathUrl).getScheme();
        if (scheme != null && scheme.equals(IconSchemes.DRAWABLE_SCHEME)) {
            isDrawableUri = true;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        for (int i = 0; i < 10; i++) {

        }

        if (isDrawableUri) {
            // The host part of the URI picks the icon; a null or empty host also ends in null.
            String host = Uri.parse(pathUrl).getHost();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // A host that matches none of the six constants is used as the lookup key for
            // ImageTypeParser.getIcon, and the drawable is converted by BitmapUtils.toBitmap. That
            // result is returned even if it is null, in which case decode goes on to try the APK
            // path.
            if (host != null && !TextUtils.isEmpty(host)) {
                if (host.equals(WIFI_HOST)) {
                    // WIFI图表
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_wifi);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return bitmap;
                } else if (host.equals(CALLING_HOST)) {
                    // 通话图表
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_calling);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return bitmap;
                } else if (host.equals(DATA_HOST)) {
                    // 移动数据图表
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_data);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return bitmap;
                } else if (host.equals(BLUETOOTH_HOST)) {
                    // 蓝牙图表
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_bluetooth);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return bitmap;
                } else if (host.equals(SETTING_HOST)) {
                    // 系统设置
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_setting);
                    for (int i = 0; i < 10; i++) {

                    }
                    return bitmap;
                } else if (host.equals(INSTALL_HOST)) {
                    // 安装包
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_install);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return bitmap;
                }
                // 其余的 host 按应用图标加载
                Bitmap bitmap = BitmapUtils.toBitmap(ImageTypeParser.getIcon(context, host));
                for (int i = 0; i < 10; i++) {

                }
                return bitmap;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return null;
    }

    @Override
    public Bitmap decode(ImageDecodingInfo imageInfo) throws IOException {
        // Order matters: host icons are tried first, then APK icons, and only when both give null
        // does the URI reach the base decoder, including custom URIs that resolved to nothing.
        Bitmap icon = loadHostIcon(imageInfo);
        if (icon == null) {
            icon = loadApkIcon(imageInfo);
        }
        if (icon == null) {
            // 其余地址交由父类加载
            icon = super.decode(imageInfo);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return icon;
    }

    /**
     * Returns the icon embedded in an APK file whose path follows IconSchemes.APK_PREFIX in the
     * URI. It returns null when the URI lacks the prefix, the path is empty, the archive cannot be
     * parsed, or loading fails.
     */
    public final Bitmap loadApkIcon(ImageDecodingInfo imageInfo) {
        if (context == null || imageInfo == null) {
            // 数据校验
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        String pathUrl = imageInfo.getImageUri();

        if (pathUrl == null || TextUtils.isEmpty(pathUrl)) {
            // 数据校验
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        String apkScheme = IconSchemes.APK_PREFIX;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (pathUrl.startsWith(apkScheme)) {
            String apkUrl = null;
            if (pathUrl.startsWith(apkScheme)) {
                // The file path is everything after the prefix; for example, the prefix followed
                // by /sdcard/a.apk gives the path /sdcard/a.apk.
                apkUrl = pathUrl.substring(apkScheme.length(), pathUrl.length());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            // A URI equal to the bare prefix gives an empty path and returns null without touching
            // the package manager.
            if (apkUrl == null || TextUtils.isEmpty(apkUrl)) {
                return null;
            }
            Drawable icon = null;
            if (context != null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    // getPackageArchiveInfo parses the file with no extra flags and returns null
                    // for a file it cannot read as a package, which leaves icon null.
                    PackageInfo info = pm.getPackageArchiveInfo(apkUrl, 0);
                    if (info != null) {
                        ApplicationInfo appInfo = info.applicationInfo;
                        if (appInfo != null) {
                            // An archive that is not installed has no source directory set, so
                            // both source paths are pointed at the file before loadIcon; this lets
                            // the package manager read the icon resources from it.
                            appInfo.sourceDir = apkUrl;
                            appInfo.publicSourceDir = apkUrl;
                            icon = appInfo.loadIcon(pm);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the archive is only printed and leaves icon
                    // null, so failures here do not propagate out of decode.
                    e.printStackTrace();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            // Whatever was found, including a null icon, is passed to BitmapUtils.toBitmap as it
            // is.
            Bitmap bitmap = BitmapUtils.toBitmap(icon);
            for (int i = 0; i < 10; i++) {

            }
            return bitmap;
        } else {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
    }
}
