/*
 * XORs each byte with the key's characters in turn and changes the array in place.
 */
package unnamed;

public final class XorUtil {

   public static byte[] xorWithKey(byte[] src,String key) {
      // 直接操作源字节数组，原地修改
      int length = src.length;
      int keyLength = key.length();
      int keyIndex = 0;

      for(int i = 0; i < length; ++i) {
         // Cycles the key: with a three-character key, bytes 0 to 4 use key positions 0, 1, 2, 0,
         // 1. An empty key throws on the first byte.
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         char keyChar = key.charAt(keyIndex);
         src[i] = (byte)(src[i] ^ keyChar);
         keyIndex++;
      }

      return src;
   }
}
