/*
 * Holds a value type that pairs a byte array with an offset and a limit, so callers can work on
 * the covered bytes directly.
 */
package unnamed;

/** Byte buffer helpers. */
public final class ByteBufferUtil {

    /** The part of a backing array that a buffer covers. */
    public static final class SafeArray {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
