/*
 * Restores strings by decoding the input with NetworkInfo.decode, XOR-ing the bytes in place with
 * a fixed key, and reading them as UTF-8. If UTF-8 is reported as unsupported, the same steps run
 * again and the platform default charset is used.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class StringCipher {

    // 解码后与固定key异或，还原出原字符串
    public static String decodeString(String encodedString) {
        String ret;
        try {
            byte[] bytes = NetworkInfo.decode(encodedString, 2);
            XorCodec.xorWithKey(bytes, "1480962158");
            ret = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] bytes = NetworkInfo.decode(encodedString, 2);
            XorCodec.xorWithKey(bytes, "1480962158");
            ret = new String(bytes);
        }
        return ret;
    }
}
