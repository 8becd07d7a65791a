// Stand-in for the ad SDK's AES helper (com.xiang.yun), which is not served: the pay parameters come encrypted
// as the SDK's answer bodies do (see EncodeUtils, whose key is not known here).
package com.xiang.yun.encode;

public class AESUtils {
    public static String decrypt(String text) throws Exception {
        return EncodeUtils.decryptAesBody(text);
    }
}
