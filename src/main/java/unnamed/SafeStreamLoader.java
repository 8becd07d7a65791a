/*
 * Image downloader for Universal Image Loader that returns null instead of throwing when the
 * standard stream lookup fails with an IOException.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public class SafeStreamLoader extends BaseImageDownloader {
    public SafeStreamLoader(Context context) {
        super(context);
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        InputStream stream;
        try {
            stream = super.getStream(imageUri, extra);
        } catch (IOException e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // Callers get no exception for unreachable or missing images and must check the
            // returned stream for null themselves.
            return null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return stream;
    }
}
