package unnamed;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;

/** Keeps the strategy file received, then tells the success listener. */
public final class StrategyResponseHandler implements Response.Listener<AdAutoStrategyFileResponse> {
    public final StrategyNetController controller;
    public final StrategyFileListener listener;

    public StrategyResponseHandler(StrategyNetController controller, StrategyFileListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onResponse(AdAutoStrategyFileResponse response) {
        controller.strategyContent = response.getContent();
        listener.onResponse(response);
    }
}
