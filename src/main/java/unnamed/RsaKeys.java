/*
 * Holds the string LogUtil.decode gives at class load, as a public static field.
 */
package unnamed;

/** The SDK's RSA private key (Base64 PKCS#8) for the config's encrypted key; hidden, so empty here. */
public final class RsaKeys {
    public static String PRIVATE_KEY = LogUtil.decode("");
}
