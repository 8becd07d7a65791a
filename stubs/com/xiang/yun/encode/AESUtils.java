// Stand-in for the ad SDK's AES helper (com.xiang.yun), which is not served. The SDK's key is not known here,
// so the pay parameters are used as the server sends them.
package com.xiang.yun.encode;

public class AESUtils {
    public static String decrypt(String text) throws Exception {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("empty");
        }
        return text;
    }
}
