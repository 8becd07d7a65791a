package unnamed;

public final class XorUtils {
    /**
     * XORs the bytes in place with the key's chars, repeating the key, and returns the same array.
     * Key "ab" over 5 bytes uses a,b,a,b,a.
     */
    public static byte[] xor(byte[] b1, String xor) {
        int length = b1.length;
        int lengthx = xor.length();

        for(int i = 0, j = 0; i < length; ++j) {
            if (j >= lengthx) {
                j = 0;
            }

            b1[i] = (byte)(b1[i] ^ xor.charAt(j));
            ++i;
        }

        return b1;
    }
}
