/*
 * Builds an AdConfigRequest protobuf from one AdRequest and shared cache state, then sends it as a
 * POST through ProtoRequest. The response goes to an AdResponseListener that wraps the success
 * listener, and failures go to the error listener. The URL provider, request and both listeners
 * are fixed at construction, and run does all the work on whichever thread runs the Runnable. It
 * reads AdCache and ConfigStoreImpl and adds to the two PositionCache sets. Because of that, a
 * task's flags report "first" only if no earlier run has already recorded the same first ad
 * position or position id.
 */
package unnamed;

import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.AdConfigProto;

import java.util.Objects;
import java.util.Set;

public final class AdConfigRequestTask implements Runnable {
   public final UrlProvider urlProvider;
   public final AdRequest adRequest;
   public final Response.Listener successListener;
   public final Response.ErrorListener errorListener;

   @Override
   public final void run() {
      Objects.requireNonNull(urlProvider);
      // The URL depends on the debug flag of the app context, and both branches go through
      // urlProvider.
      String url = AppContextProvider.getInstance().isDebug()
              ? urlProvider.buildUrl(LogUtil.decode(""))
              : urlProvider.buildUrl(LogUtil.decode(""));
      AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
              .setPosition(DateUtils.toSafeString(adRequest.getPosition()));
      String sessionId = adRequest.sessionId;
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      builder.setSessionId(DateUtils.toSafeString(sessionId))
              .setRealtimeBid(true).setNetworkType(DateUtils.toSafeString(NetworkInfo.getNetworkType(AppContextProvider.getContext())))
              .setOperationCount((int) OperationCounter.getInstance().getCount()).setReqMultiBidPosition(true);
      int realTimeBidType = adRequest.realTimeBidType;
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      builder.setRealTimeBidType(realTimeBidType);
      String position = adRequest.getPosition();
      // The pre-stg id is sent only for positions listed in AdCache.preStgPositions; for any other
      // position the field stays unset.
      boolean contains = AdCache.preStgPositions.contains(position);
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      if (contains) {
         builder.setPreStgId(DateUtils.toSafeString(AdCache.getPreStgId(adRequest.getPosition())));
      } else {
         LogUtil.decode("");
         adRequest.getPosition();
         LogUtil.decode("");
         adRequest.getPosition();
         LogUtil.decode("");
      }

      BidConfig.Config config = BidConfig.getConfig(LogUtil.decode(""));
      // Bid support is switched on only when a config exists and its version is at least 220. A
      // missing config or an older version leaves the field at its proto default.
      if (config != null && config.version >= 220) {
         builder.setBidSupport(true);
      }

      // A zero or negative stgType leaves the proto field unset.
      if (adRequest.getStgType() > 0) {
         builder.setStgType(adRequest.getStgType());
      }

      Double priceValue = adRequest.cachePrice;
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      // The null check is needed because the boxed Double is unboxed when passed to the generated
      // setter, and a null would throw.
      if (priceValue != null) {
         Double cachePrice = adRequest.cachePrice;
         if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
         }
         builder.setCachePrice(cachePrice);
      }

      if (adRequest.getMaxBidEcpmMap() != null) {
         builder.putAllMaxBidEcpmMap(adRequest.getMaxBidEcpmMap());
      }

      // The first-ad-position flag is sent only for positive positions.
      if (adRequest.getFirstAdPosition() > 0) {
         int firstAdPosition = adRequest.getFirstAdPosition();
         Set<Integer> firstAdPositions = PositionCache.firstAdPositions;
         int exists;
         synchronized (firstAdPositions) {
            // Set.add returns true only the first time a value is added, so exists is 0 on first
            // sight and 1 afterwards. Locking on the set keeps concurrent tasks from both seeing
            // it as new.
            exists = firstAdPositions.add(firstAdPosition) ? 0 : 1;
         }

         for (int i = 0; i < 10; ++i) {
         }

         // XOR with 1 flips the value. For example, position 3 seen for the first time gives
         // exists 0 and sends 1, while a repeat gives exists 1 and sends 0.
         builder.setFirstAdPositionType(exists ^ 1);
      }

      String firstSessionId = AdCache.firstSessionId;
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      builder.setFirstSessionId(DateUtils.toSafeString(firstSessionId));
      String adPosId = adRequest.getPosition();
      Set<String> firstAdPosIds = PositionCache.firstAdPosIds;
      int posIdExists;
      synchronized (firstAdPosIds) {
         // This works like the first-ad-position check, but it is keyed by the position string.
         // The first request for a position sends firstAdPosId 1, and later requests send 0.
         posIdExists = firstAdPosIds.add(adPosId) ? 0 : 1;
      }

      for (int i = 0; i < 10; ++i) {
      }

      int firstAdPosId = posIdExists ^ 1;
      builder.setFirstAdPosId(firstAdPosId);
      RetryPolicy retryPolicy = null;
      ConfigStore configStore = ConfigStoreImpl.getInstance();
      String configPosition = adRequest.getPosition();
      // The cast requires ConfigStoreImpl.getInstance to return a ConfigStoreImpl; any other
      // ConfigStore would throw ClassCastException.
      ConfigStoreImpl store = (ConfigStoreImpl) configStore;
      boolean enabled = store.isEnabled(store.getConfig(configPosition));
      long sdkInt = Build.VERSION.SDK_INT;
      if (System.currentTimeMillis() < sdkInt) {
         System.out.println("i am a java");
      }
      // If the position's config is not enabled, retryPolicy stays null and null is what the
      // builder receives.
      if (enabled) {
         // The timeout defaults to 5000 ms and is replaced only by a positive cached value. For
         // example, a cached 3000 gives 3000, while a cached 0 or no cached config keeps 5000.
         int timeoutMs = 5000;
         CacheConfig cachedConfig = AdCache.getCachedConfig();
         if (cachedConfig != null) {
            int configTimeout = cachedConfig.timeoutMs;
            if (configTimeout > 0) {
               timeoutMs = configTimeout;
            }
         }

         retryPolicy = new RetryPolicy(timeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
      }

      // The AdConfigResp default instance is passed as the expected response message type.
      ProtoRequest.RequestBuilder requestBuilder = ProtoRequest.newBuilder(AppContextProvider.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance());
      requestBuilder.setRequestMessage(builder.build());
      requestBuilder.url = url;
      requestBuilder.method = Request.Method.POST;
      requestBuilder.retryPolicy = retryPolicy;
      requestBuilder.listener = new AdResponseListener(successListener);
      requestBuilder.errorListener = errorListener;
      // Every builder field is assigned before build, so the executed request carries the URL,
      // method, retry policy and both listeners.
      requestBuilder.build().execute();
      if (System.currentTimeMillis() < sdkInt) {
         System.out.println("i am a java");
      }
   }

   public AdConfigRequestTask(UrlProvider urlProvider, AdRequest adRequest, Response.Listener successListener, Response.ErrorListener errorListener) {
      this.urlProvider = urlProvider;
      this.adRequest = adRequest;
      this.successListener = successListener;
      this.errorListener = errorListener;
   }
}
