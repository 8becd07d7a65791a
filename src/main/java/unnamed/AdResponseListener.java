/*
 * Wraps a Volley listener so the decoded ad-config response is passed on unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.AdConfigProto;

/** Gives a position's ad config answer to the listener. */
public final class AdResponseListener implements Response.Listener<AdConfigProto.AdConfigResp> {
    public final Response.Listener listener;

    public AdResponseListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(AdConfigProto.AdConfigResp response) {
        // With no wrapped listener the response is dropped instead of throwing.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
