// Stand-in for the maker's launch-module service interface (com.blizzard.tool, not served): the module
// looked up by name through the app's service registry. Nothing in this app implements it.
package com.blizzard.tool.router.service;

import com.blizzard.tool.network.response.IResponse;

import org.json.JSONObject;

import java.util.function.Consumer;

public interface ILaunchModuleService {
    void checkReviewStatus(IResponse<?> callback);

    void requestCallIntent(Consumer<JSONObject> callback);
}
