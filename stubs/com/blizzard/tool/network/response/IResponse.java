// Stand-in for the maker's network response callback (com.blizzard.tool, not served).
package com.blizzard.tool.network.response;

public interface IResponse<T> {
    void onSuccess(T result);

    void onFailure(String code, String msg);
}
