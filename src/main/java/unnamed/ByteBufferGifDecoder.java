/*
 * Decodes a ByteBuffer of GIF data into an animated GifDrawable resource for Glide. handles()
 * accepts the buffer only when animation is not disabled and the registered header parsers report
 * a GIF. decode() borrows a GifHeaderParser from a shared pool, binds it to the buffer and hands
 * it to decodeBitmap. decodeBitmap reads the header, picks a sample size and bitmap config, and
 * decodes the first frame. The parser is cleared and returned to the pool in a finally block, so
 * it goes back on every exit, including null results and exceptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.LogTime;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

/**
 * 解码 GIF 图片
 */
public class ByteBufferGifDecoder implements ResourceDecoder {
    private static final String TAG = "BufferGifDecoder";
    public final Context appContext;
    public final GifBitmapProvider provider;
    public static final GifDecoderFactory DEFAULT_FACTORY = new GifDecoderFactory();
    /**
     * Static, so every decoder instance shares one parser pool; decode() and recycle() both lock
     * this same object.
     */
    public static final GifHeaderPool DEFAULT_POOL = new GifHeaderPool();
    public final GifDecoderFactory factory;
    public final GifHeaderPool pool;
    public final List<ImageHeaderParser> parsers;

    public ByteBufferGifDecoder(Context context, List<ImageHeaderParser> parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
        // The drawable built later keeps this application context rather than the caller's
        // context.
        this.appContext = context.getApplicationContext();
        this.parsers = parsers;
        this.factory = DEFAULT_FACTORY;
        this.provider = new GifBitmapProvider(bitmapPool, arrayPool);
        this.pool = DEFAULT_POOL;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        // A null buffer counts as UNKNOWN and is rejected; when DISABLE_ANIMATION is true the
        // header is never read.
        if (!options.get(GifOptions.DISABLE_ANIMATION).booleanValue() && (byteBuffer == null ? ImageHeaderParser.ImageType.UNKNOWN : ImageTypeParser.getType(this.parsers, new ByteBufferReader(byteBuffer))) == ImageHeaderParser.ImageType.GIF) {
            return true;
        }
        return false;
    }

    @Nullable
    public final GifDrawableResource decodeBitmap(ByteBuffer byteBuffer, int width, int height, GifHeaderParser parser, Options options) {
        long startTime = LogTime.getLogTime();
        try {
            GifHeader header = parser.parseHeader();
            // Returning null tells the caller this decoder produced nothing for a GIF with no
            // frames or a failed header parse.
            if (header.getNumFrames() <= 0 || header.getStatus() != GifDecoder.STATUS_OK) {
                return null;
            }
            Bitmap.Config config = options.get(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            // Downsamples by the largest power of two not above the smaller size ratio, e.g. a
            // 400x300 GIF for a 100x100 target gives min(3, 4) = 3 and highestOneBit(3) = 2; a
            // target larger than the image gives 0, which becomes 1 below.
            int exactSampleSize = Math.min(header.getHeight() / height, header.getWidth() / width);
            int powerOfTwoSampleSize = exactSampleSize == 0 ? 0 : Integer.highestOneBit(exactSampleSize);
            int sampleSize = Math.max(1, powerOfTwoSampleSize);
            Log.isLoggable(TAG, Log.VERBOSE);
            Objects.requireNonNull(this.factory);
            StandardGifDecoder gifFrameDecoder = new StandardGifDecoder(this.provider, header, byteBuffer, sampleSize);
            gifFrameDecoder.setDefaultBitmapConfig(config);
            // 前进到下一帧
            gifFrameDecoder.advance();
            Bitmap nextFrame = gifFrameDecoder.getNextFrame();
            if (nextFrame == null) {
                return null;
            }
            return new GifDrawableResource(new GifDrawable(this.appContext, gifFrameDecoder, UnitTransformation.get(), width, height, nextFrame));
        } finally {
            // Runs in finally, so the timing is logged on early null returns as well.
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Decoded GIF from stream in " + LogTime.getElapsedMillis(startTime));
            }
        }
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        GifHeaderParser parser;
        // Polling and binding happen under the pool's monitor, the same lock recycle() takes as a
        // synchronized method.
        synchronized (this.pool) {
            GifHeaderParser pooled = this.pool.queue.poll();
            parser = pooled == null ? new GifHeaderParser() : pooled;
            parser.setData(byteBuffer);
        }
        try {
            return decodeBitmap(byteBuffer, width, height, parser, options);
        } finally {
            this.pool.recycle(parser);
        }
    }

    @VisibleForTesting
    public static class GifDecoderFactory {
    }

    @VisibleForTesting
    public static class GifHeaderPool {
        public final Queue<GifHeaderParser> queue;

        public GifHeaderPool() {
            queue = new ArrayDeque<>(0);
        }

        public synchronized void recycle(GifHeaderParser parser) {
            // Cleared before queuing so a pooled parser drops the previous buffer and header.
            parser.clear();
            this.queue.offer(parser);
        }
    }
}
