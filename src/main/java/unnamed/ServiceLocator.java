/*
 * Maps three service interfaces to one instance each, all created in a static block when the class
 * loads. get looks an instance up by the interface's Class object.
 */
package unnamed;

import com.xiang.yun.common.base.services.AliPayService;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.common.base.services.SceneAdService;
import com.xiang.yun.common.base.services.WeChatPayService;

import java.util.HashMap;
import java.util.Map;

/** The SDK services the app uses, by interface. */
public class ServiceLocator {
    /**
     * The map is written only in the static block, so after class load every read sees the same
     * three entries.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(IWeChatService.class, new WeChatPayService());
        SERVICES.put(IAliSdkService.class, new AliPayService());
        SERVICES.put(IModuleSceneAdService.class, new SceneAdService());
    }

    public static <T> T get(Class<T> type) {
        // An unregistered type yields null, since cast lets null through. The key must be the
        // exact interface, not an implementation class.
        return type.cast(SERVICES.get(type));
    }
}
