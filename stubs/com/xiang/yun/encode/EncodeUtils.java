// Stand-in for the maker's body encoding helper (com.xiang.yun, not served): an answer body is Base64 of
// AES/ECB/PKCS5Padding ciphertext under the key in `aesKey` (the SDK's key, which is not known here).
package com.xiang.yun.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class EncodeUtils {
    public static String aesKey = "";

    public static String decryptAesBody(String body) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }
}
