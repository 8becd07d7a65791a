/*
 * XORs the byte array in place with the key's chars, starting the key over each time it runs out,
 * and returns the same array.
 */
package unnamed;

public final class XorUtils {
    public static byte[] xor(byte[] data, String key) {
        int length = data.length;
        int keyLength = key.length();

        for(int i = 0, j = 0; i < length; ++j) {
            if (j >= keyLength) {
                j = 0;
            }

            // The cast keeps only the low 8 bits of each result.
            data[i] = (byte)(data[i] ^ key.charAt(j));
            ++i;
        }

        return data;
    }
}
