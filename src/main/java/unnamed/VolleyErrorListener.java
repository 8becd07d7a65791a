package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final Context context;

    public final AdRequest request;

    public final AdLoader owner;

    public final AdCallback callback;

    public VolleyErrorListener(AdLoader loadingAd, Context context, AdRequest request, AdCallback callback) {
        super();
        this.owner = loadingAd;
        this.context = context;
        this.request = request;
        this.callback = callback;
    }
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AdLoader loadingAd = owner;
        Context context = this.context;
        AdRequest request = this.request;
        AdCallback callback = this.callback;
        Objects.requireNonNull(loadingAd);
        LogUtil.log("");
        loadingAd.loadFallback(loadingAd.adConfig, context, request, callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
