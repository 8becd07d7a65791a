// Stand-in for the launch SDK's review-status callback (com.elravo.tool.launch), which is not served: it hands
// the launch service's answer on to the caller's response.
package com.elravo.tool.launch;

import com.blizzard.tool.network.response.IResponse;

public class ReviewStatusCallback implements IResponse<Object> {
    private final IResponse<Object> response;

    public ReviewStatusCallback(IResponse<Object> response) {
        this.response = response;
    }

    @Override
    public void onSuccess(Object data) {
        response.onSuccess(data);
    }

    @Override
    public void onFailure(String code, String msg) {
        response.onFailure(code, msg);
    }
}
