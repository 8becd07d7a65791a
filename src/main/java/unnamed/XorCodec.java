package unnamed;

public final class XorCodec {

    // XORs the data in place with the key, repeating the key as often as needed
    public static byte[] xorWithKey(byte[] data, String key) {
        int dataLength = data.length;
        int keyLength = key.length();
        int iData = 0, iKey = 0;
        while (iData < dataLength) {
            if (iKey >= keyLength) iKey = 0;
            data[iData] ^= key.charAt(iKey);
            iData++;
            iKey++;
        }
        return data;
    }
}
