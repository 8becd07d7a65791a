/*
 * Checks the two XOR helpers. XorUtil.xorWithKey changes the array in place and returns it, and
 * XorUtils.xor with the same key restores the original bytes. The key repeats over the data, and
 * an empty key fails only when there is a byte to process.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XorUtilTest {
    @Test
    public void xorRepeatsTheKeyInPlaceAndUndoesItself() {
        byte[] data = "hello".getBytes(StandardCharsets.US_ASCII);
        // Key characters repeat, so byte i is XORed with key char i % key length: for ab the five
        // bytes use a, b, a, b, a.
        byte[] expected = {'h' ^ 'a', 'e' ^ 'b', 'l' ^ 'a', 'l' ^ 'b', 'o' ^ 'a'};
        assertSame(data, XorUtil.xorWithKey(data, "ab"));
        assertArrayEquals(expected, data);
        // data was changed in place above, so XORing it again with ab gives back hello.
        assertArrayEquals("hello".getBytes(StandardCharsets.US_ASCII), XorUtils.xor(data, "ab"));
        // only the low byte of a key char counts
        assertArrayEquals(new byte[] {0x41 ^ 0x01}, XorUtils.xor(new byte[] {0x41}, "\u0101"));
    }

    @Test
    public void emptyKeyFailsOnlyWhenThereAreBytes() {
        // With no bytes the key is never indexed, so an empty key does not throw.
        assertArrayEquals(new byte[0], XorUtil.xorWithKey(new byte[0], ""));
        assertThrows(StringIndexOutOfBoundsException.class, () -> XorUtil.xorWithKey(new byte[] {1}, ""));
        assertThrows(StringIndexOutOfBoundsException.class, () -> XorUtils.xor(new byte[] {1}, ""));
    }
}
