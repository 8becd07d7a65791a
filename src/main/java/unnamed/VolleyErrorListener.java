/*
 * Handles a Volley request error by calling the owner's fallback loader with the owner's adConfig
 * and the context, request and callback captured at construction.
 */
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

    public VolleyErrorListener(AdLoader owner, Context context, AdRequest request, AdCallback callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.request = request;
        this.callback = callback;
    }
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Fails fast with NullPointerException when there is no owner; the error itself is never
        // inspected before the fallback.
        Objects.requireNonNull(owner);
        LogUtil.log("");
        owner.loadFallback(owner.adConfig, context, request, callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
