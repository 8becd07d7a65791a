/*
 * Runs the app's Glide GIF classes on a tiny in-memory image. ByteBufferGifDecoder checks the data
 * type through the header parsers held in ImageHeaderParserRegistry and decodes it into a
 * GifDrawable resource. GifDrawableBytesTranscoder turns that resource back into raw bytes, and
 * NoneTransition supplies a transition that does nothing.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Glide pieces decode a GIF and give its bytes back. */
@RunWith(RobolectricTestRunner.class)
public class GifDecoderTest {
    /** A 1x1 GIF: header, two-colour table, one frame. */
    private static final byte[] GIF = {
            'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xff, (byte) 0xff, (byte) 0xff, 0, 0, 0,
            0x21, (byte) 0xf9, 4, 1, 0, 0, 0, 0,
            0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};

    @Test
    public void smallGifIsDecodedToADrawableAndTranscodedBackToItsBytes() throws Exception {
        ImageHeaderParserRegistry registry = new ImageHeaderParserRegistry();
        // handles depends on the parsers in this list to identify the image type from its first
        // bytes.
        registry.parsers.add(new DefaultImageHeaderParser());
        ByteBufferGifDecoder decoder = new ByteBufferGifDecoder(RuntimeEnvironment.getApplication(),
                registry.parsers, new BitmapPoolAdapter(), new LruArrayPool());
        Options options = new Options();
        assertTrue(decoder.handles(ByteBuffer.wrap(GIF), options));
        // Bytes of another image type are refused even though the buffer is not empty.
        assertFalse(decoder.handles(ByteBuffer.wrap(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, 0}), options));

        // The 1x1 target matches the image size, so no downsampling takes place.
        Resource<GifDrawable> resource = decoder.decode(ByteBuffer.wrap(GIF), 1, 1, options);
        GifDrawable drawable = resource.get();
        assertEquals(1, drawable.getFrameCount());
        assertEquals(1, drawable.getFirstFrame().getWidth());
        // The transcoder gives back exactly the bytes that were decoded, not frames encoded again.
        assertArrayEquals(GIF, new GifDrawableBytesTranscoder().transcode(resource, options).get());

        options.set(GifOptions.DISABLE_ANIMATION, true);
        // Once DISABLE_ANIMATION is set, handles turns down even valid GIF data.
        assertFalse(decoder.handles(ByteBuffer.wrap(GIF), options));
        // The factory returns the single shared EMPTY instance for any data source and first-load
        // flag. Its transition returns false, which leaves the target to set the resource itself.
        assertSame(NoneTransition.EMPTY, NoneTransition.EMPTY_FACTORY.build(DataSource.REMOTE, true));
        assertFalse(((NoneTransition<Object>) NoneTransition.EMPTY).transition(drawable, null));
    }
}
