// Stand-in for the ad SDK's scene-ad service (com.xiang.yun), which is not served: its events go to the
// analytics SDK, as the app's other events do.
package com.xiang.yun.common.base.services;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SceneAdService implements IModuleSceneAdService {
    @Override
    public void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
