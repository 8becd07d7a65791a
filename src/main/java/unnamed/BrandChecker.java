/*
 * Runs a chain of device checks once, when the class is first loaded, comparing Build.BRAND and
 * Build.MANUFACTURER against decoded constants without regard to case. The static block first
 * tries to load a class by a decoded name. Only if that lookup throws does it test brand two, then
 * the two manufacturer names, then brand one. The two public match methods read Build.BRAND on
 * every call, so they can also be called on their own after loading.
 */
package unnamed;

import android.os.Build;

public class BrandChecker {
    // 第一个可能的brand
    public static final String brandOne = StringDecoder.decode("");
    // 第一个可能的brand，是上面的替代选项
    public static final String brandOneAlt = StringDecoder.decode("");

    // 第二个可能的brand
    public static final String brandTwo = StringDecoder.decode("");
    // 第二个可能的brand，是上面的替代选项
    public static final String brandTwoAlt;

    // class检查失败，手动判断manufacturer
    public static final String manufacturerOne;
    public static final String manufacturerTwo;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        manufacturerOne = StringDecoder.decode("");
        manufacturerTwo = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        brandTwoAlt = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // The fallback checks run only when Class.forName throws, so no brand or manufacturer
        // comparison happens here when the class can be loaded.
        String cls;
        try {
            cls = StringDecoder.decode("");
            Class.forName(cls); // may raise exception
        } catch (Exception ignored) {
            // 找不到class时，依次判断brand和manufacturer
            if (!matchesBrandTwo()) {
                String manufacturer = android.os.Build.MANUFACTURER;
                // matchesBrandOne is reached only when brand two did not match and the
                // manufacturer equals neither name, ignoring case.
                if (!manufacturer.equalsIgnoreCase(manufacturerOne)
                        && !manufacturer.equalsIgnoreCase(manufacturerTwo)) {
                    matchesBrandOne();
                }
            }
        }
    }

    /**
     * True when Build.BRAND equals either brand-one constant, ignoring case; because
     * equalsIgnoreCase is called on the constant, a null BRAND gives false instead of throwing.
     */
    public static boolean matchesBrandOne() {
        return brandOne.equalsIgnoreCase(android.os.Build.BRAND)
                || brandOneAlt.equalsIgnoreCase(android.os.Build.BRAND);
    }

    /**
     * Same test as matchesBrandOne but against the brand-two pair; brandTwoAlt is set in the
     * static block, which finishes before any static method of the class can run.
     */
    public static boolean matchesBrandTwo() {
        return brandTwo.equalsIgnoreCase(android.os.Build.BRAND)
                || brandTwoAlt.equalsIgnoreCase(android.os.Build.BRAND);
    }

}
