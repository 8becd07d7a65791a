/*
 * Picks the API base URL on every call, so a change to TestMode takes effect at the next lookup.
 * In both modes a set api.base.url system property wins over the built-in test or production
 * address.
 */
package unnamed;

public class ApiUrls {
    public static String getBaseUrl() {
        if (TestMode.isEnabled()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // 测试环境，使用测试服务器地址
            return System.getProperty("api.base.url", "https://testapi.example/");
        }else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            //正式环境，使用正式服务器地址
            return System.getProperty("api.base.url", "https://api.example/");
        }
    }
}
