/*
 * Declares a primitive sink that takes bytes, ints, longs and encoded strings and yields a
 * HashCode; each put returns the hasher so calls can be chained.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.hash.HashCode;
import com.google.common.hash.PrimitiveSink;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@Beta
@CanIgnoreReturnValue
public interface Hasher extends PrimitiveSink {

    public HashCode hash();

    public Hasher putBytes(byte[] bytes, int off, int len);

    Hasher putBytes(ByteBuffer buffer);

    public Hasher putInt(int i);

    public Hasher putLong(long l);

    /**
     * Characters are encoded with charset before hashing, so the same text hashes differently
     * under different charsets.
     */
    public Hasher putString(CharSequence charSequence, Charset charset);
}
