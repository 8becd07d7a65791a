// Stand-in for the maker's launch-module service interface (com.blizzard.tool, not served): the module
// looked up by name through the app's service registry (the app's unnamed.LaunchModuleService).
package com.blizzard.tool.router.service;

import com.blizzard.tool.network.response.IResponse;


import java.util.function.Consumer;

public interface ILaunchModuleService {
    void checkReviewStatus(IResponse<?> callback);

    void requestCallIntent(Consumer<com.alibaba.fastjson.JSONObject> callback);
}
