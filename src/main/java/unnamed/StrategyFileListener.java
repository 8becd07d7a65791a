package unnamed;

import android.os.SystemClock;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;

/** The strategy file came: the next fetch is due 12 h from now. */
public final class StrategyFileListener implements Response.Listener<AdAutoStrategyFileResponse> {
    public final AdConfigManager manager;

    public StrategyFileListener(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(AdAutoStrategyFileResponse response) {
        manager.lastRefreshTime = SystemClock.elapsedRealtime();
        manager.strategyLoading.set(false);
    }
}
