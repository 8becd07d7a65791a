/*
 * Provides shared protobuf-lite message behavior: a hash slot, a factory for the
 * uninitialized-message exception, and length-prefixed writing that sizes a CodedOutputStream
 * buffer from the message's own serialized size. The nested builder routes every mergeFrom call to
 * parsePartialFrom, which subclasses supply. LimitedInputStream wraps another stream and counts
 * down a byte budget on each read or skip, so callers see only a fixed number of bytes of the
 * wrapped stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * A partial implementation of the {@link MessageLite} interface.
 */
public abstract class AbstractMessageLite extends Object implements MessageLite {

  /**
   * Starts at 0; nothing in this class writes it.
   */
  public int memoizedHashCode = 0;

  /** Constructs an UninitializedMessageException for this message. */
  public UninitializedMessageException newUninitializedMessageException() {
    return new UninitializedMessageException(this);
  }

  /**
   * Writes the serialized size followed by the message, through a buffer of at most 4096 bytes.
   */
  public void writeDelimitedTo(OutputStream output) throws IOException {
    int serialized = getSerializedSize();
    // The buffer needs room for the varint length prefix plus the body: a 300-byte message has a
    // 2-byte prefix, giving 302, while any total above 4096 is capped at 4096.
    int totalLen = CodedOutputStream.computeRawVarint32Size(serialized) + serialized;
    if (totalLen > 4096) {
      totalLen = 4096;
    }

    final CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, totalLen);
    codedOutput.writeRawVarint32(serialized);
    this.writeTo(codedOutput);
    // The coded stream buffers what it writes, so without this flush the tail of the message could
    // stay unwritten.
    codedOutput.flush();
  }

  /**
   * A partial implementation of the {@link Builder} interface which delegates merging to
   * {@link #parsePartialFrom}.
   */
  public abstract static class AbstractMessageBuilder<BuilderType extends AbstractMessageBuilder>
      extends Object implements Builder {

    @Override
    public Builder mergeFrom(
        final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parsePartialFrom(input, extensionRegistry);
    }

    public abstract BuilderType parsePartialFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException;

    /**
     * An InputStream which limits the number of bytes it reads.
     */
    public static final class LimitedInputStream extends FilterInputStream {
      /**
       * Bytes this stream may still hand out; reads and skips subtract what they consume.
       */
      public int limit;

      public LimitedInputStream(InputStream in, int limit) {
        super(in);
        this.limit = limit;
      }

      @Override
      public int available() throws IOException {
        // Reports no more than the remaining budget even when the wrapped stream has more ready.
        return Math.min(super.available(), limit);
      }

      @Override
      public int read() throws IOException {
        // Once the budget is spent the stream reports end of input without touching the wrapped
        // stream.
        if (limit <= 0) {
          return -1;
        }
        final int result = super.read();
        // Only a real byte (non-negative) uses budget; -1 from the wrapped stream leaves it
        // unchanged.
        if (result >= 0) {
          --limit;
        }
        return result;
      }

      @Override
      public long skip(final long n) throws IOException {
        // The skip is clamped to the budget: with limit 10 and n 50 the wrapped stream is asked to
        // skip only 10.
        final long result = super.skip(Math.min(n, limit));
        if (result >= 0) {
          limit -= result;
        }
        return result;
      }

      @Override
      public int read(final byte[] b, final int off, int len) throws IOException {
        if (limit <= 0) {
          return -1;
        }
        // Clamping keeps a bulk read inside the budget: limit 5 and len 100 reads at most 5 bytes.
        len = Math.min(len, limit);
        final int result = super.read(b, off, len);
        if (result >= 0) {
          limit -= result;
        }
        return result;
      }
    }
  }
}
