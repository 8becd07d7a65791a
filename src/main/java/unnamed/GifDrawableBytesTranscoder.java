/*
 * Turns a GIF drawable resource into a byte-array resource holding its buffer's bytes up to the
 * limit. The buffer's own backing array is handed out when it starts at offset 0 and ends exactly
 * at the limit; otherwise the bytes are copied through a read-only view.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link ResourceTranscoder} that converts a {@link GifDrawable} into the bytes of its frame
 * buffer, reusing the backing array when it covers the whole buffer.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(
      @NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
    GifDrawable gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.getBuffer();
    ByteBufferUtil.SafeArray safeArray;
    // Only a writable buffer with an accessible array can share its storage; read-only or direct
    // buffers take the copy path.
    if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
      safeArray = new ByteBufferUtil.SafeArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
    } else {
      safeArray = null;
    }
    byte[] bytes;
    // Sharing needs the array to be exactly the buffer's bytes: offset 0, limit 100, length 100
    // qualifies, while length 120 would expose 20 extra bytes and is copied.
    if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
      bytes = byteBuffer.array();
    } else {
      ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
      bytes = new byte[readOnlyBuffer.limit()];
      ((Buffer) readOnlyBuffer).position(0);
      readOnlyBuffer.get(bytes);
    }
    return new BytesResource(bytes);
  }
}
