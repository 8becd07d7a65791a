/*
 * Wraps a ByteBuffer; the buffer is shared with the caller, not copied.
 */
package unnamed;

import java.nio.ByteBuffer;

/** The image bytes whose type {@link ImageTypeParser#getType} reads. */
public final class ByteBufferReader {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
