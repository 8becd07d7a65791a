/*
 * Keeps one lazily created controller with its UrlProvider, and turns a positions answer into
 * beans for a RequestCallback.
 */
package unnamed;

import android.app.Application;

import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The product positions request's network side. */
public final class PositionNetController {
    private static PositionNetController instance;

    public final UrlProvider urlProvider = new UrlProvider();

    /**
     * synchronized, so two first calls cannot create two controllers; the application argument is
     * not kept.
     */
    public static synchronized PositionNetController getInstance(Application application) {
        if (instance == null) {
            instance = new PositionNetController();
        }
        return instance;
    }

    /** The answer's "data" array of {productID, positionId} goes to the callback as AdProdID2PosAdIDBeans. */
    public static void handleResponse(RequestCallback callback, JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        List<AdProdID2PosAdIDBean> beans = new ArrayList<>();
        // A missing data array gives onSuccess an empty list rather than a failure.
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            AdProdID2PosAdIDBean bean = new AdProdID2PosAdIDBean();
            // Missing keys read as empty strings, as optString gives them.
            bean.productID = item.optString("productID");
            bean.positionId = item.optString("positionId");
            beans.add(bean);
        }
        callback.onSuccess(beans);
    }
}
