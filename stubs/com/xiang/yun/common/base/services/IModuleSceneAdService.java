// Stand-in for the ad SDK's scene-ad service interface (com.xiang.yun), which is not served.
package com.xiang.yun.common.base.services;

import org.json.JSONObject;

public interface IModuleSceneAdService {
    void trackEvent(String eventName, JSONObject properties);
}
