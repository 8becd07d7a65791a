package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class IconBitmapLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final IconBitmapLoader loader = new IconBitmapLoader(false, app);

    /**
     * The same URI fills all three URI slots of the decoding info, and the 64x64 FIT_INSIDE pair
     * is the target size the loader is handed.
     */
    private Bitmap decode(String uri) throws IOException {
        return loader.decode(new ImageDecodingInfo(uri, uri, uri, new ImageSize(64, 64), ViewScaleType.FIT_INSIDE,
                new SafeStreamLoader(app), DisplayImageOptions.createSimple()));
    }

    @Test
    public void iconsOfPackagesAndApkFilesElseTheFileItself() throws IOException {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.icon";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        shadowOf(app.getPackageManager()).installPackage(pkg);
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg.packageName, new BitmapDrawable(app.getResources(), icon));
        // assertSame requires the exact bitmap held by the BitmapDrawable set as the icon, not a
        // copy or a rescaled one.
        assertSame(icon, decode("drawable://com.example.icon"));

        File apk = new File(app.getCacheDir(), "app.apk");
        // Files.copy throws if target/resources.ap_ is absent, so this case depends on the build
        // having produced that archive.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        assertNotNull(decode(IconSchemes.APK_PREFIX + apk.getAbsolutePath()));

        File png = new File(app.getCacheDir(), "p.png");
        Files.copy(new File("src/main/res/mipmap/icon_wifi.png").toPath(), png.toPath());
        // The decoded width must be 8 for this resource even though 64x64 was requested.
        assertEquals(8, decode("file://" + png.getAbsolutePath()).getWidth());
        assertNull(decode("file://" + png.getAbsolutePath() + ".missing"));
        assertNull(new SafeStreamLoader(app).getStream("file:///no/such/file.png", null));
        // The hasher's key is the string's Java hashCode written in decimal; a name whose hashCode
        // is -5 gives "-5".
        assertEquals(String.valueOf("p.png".hashCode()), new StringHasher().hashString("p.png"));
    }
}
