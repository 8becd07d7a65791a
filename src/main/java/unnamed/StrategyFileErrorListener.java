package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The strategy file request failed: it is fetched again at the next sampling. */
public final class StrategyFileErrorListener implements Response.ErrorListener {
    public final AdConfigManager manager;

    public StrategyFileErrorListener(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        manager.lastRefreshTime = 0;
        manager.strategyLoading.set(false);
    }
}
