/*
 * Handles in-app purchases: it binds a phone to a global user, resolves that user, creates orders,
 * starts an Alipay subscription, and queries order status and the commodity list. Each remote call
 * goes through apiEndpoints, or through a NetRequest built on its context, and Volley listeners
 * pass the answer on to the caller's success or failure callback. The constructor loads userId,
 * phone, lastFetchTime and savedSessionKey from an MMKV store, and successful responses write them
 * back. savedSessionKey ties that cache to buildSessionKey, so getGlobalUser throws the cache away
 * once the two no longer match.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;
import com.xiang.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    public Application application;
    /**
     * Set only through setUserId and null until then. It is sent as the buyer to createOrder, and
     * in the subscribe body only when it is non-empty.
     */
    public String buyerId;
    public ApiEndpoints apiEndpoints;

    /**
     * Cached bound phone, held as an empty string rather than null when unknown. A non-empty value
     * lets bindPhoneToGlobalUser answer without a request.
     */
    public String phone;
    /**
     * Store name and keys used by saveUserId and clearCache; the constructor and the response
     * handlers decode their own keys inline.
     */
    public static final String kvStoreName = LogUtil.decode("");
    public static final String userIdKey = LogUtil.decode("");
    public static final String sessionKey = LogUtil.decode("");
    /**
     * A positive value means a resolved global user, which getGlobalUser returns without a
     * request; 0 means unknown.
     */
    public long userId;

    /**
     * Restores cached state from the store. userId falls back to 0 and phone to an empty string.
     * savedSessionKey may stay null, which TextUtils.isEmpty in getGlobalUser treats as having no
     * key.
     */
    public InnerBuyService(Application application) {
        this.application = application;
        this.apiEndpoints = new ApiEndpoints(application);

        MMKV kv = KvStorage.open(LogUtil.decode(""));
        userId = kv.decodeLong(LogUtil.decode(""), 0);
        lastFetchTime = kv.decodeLong(LogUtil.decode(""));
        phone = kv.decodeString(LogUtil.decode(""), "");
        savedSessionKey = kv.decodeString(LogUtil.decode(""));
    }

    /**
     * Joins the configured value, the channel id and the device id in that order, so a change to
     * any of them gives a different key and makes the cached user stale.
     */
    public final String buildSessionKey() {
        String config = AppConfig.getConfig(application).optString(LogUtil.decode(""));
        String channel = AppContextProvider.getChannelId();
        AppDeviceInfo deviceInfo = AppContextProvider.getDeviceInfo();
        String deviceId = deviceInfo.getDeviceId();
        return StringBuilderFactory.newBuilder(config).append(channel).append(deviceId).toString();
    }

    @Override
    public void bindPhoneToGlobalUser(String phone, final SuccessCallback<String> successCallback, final FailureCallback failureCallback) {
        // An empty or null phone fails with -1 before any request. This is the only branch that
        // checks failureCallback for null.
        if (TextUtils.isEmpty(phone)) {
            if (failureCallback != null) {
                failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
            }
            return;
        }
        // Once a phone is bound, the same number succeeds locally and a different one fails with
        // code 2, the same code the server's case 2 gives.
        if (!TextUtils.isEmpty(this.phone)) {
            if (this.phone.equals(phone)) {
                successCallback.onSuccess(LogUtil.decode(""));
            } else {
                failureCallback.onFailure(new CallbackResult(2, LogUtil.decode("")));
            }
            return;
        }
        apiEndpoints.bindPhone(phone, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // optInt returns 0 when the field is missing, so that falls to the default branch,
                // which fails with code 0. Only code 1 stores the phone.
                int errCode = jsonObject.optInt(LogUtil.decode(""));
                switch (errCode) {
                    case 1:
                        // Updates the in-memory field, so later getGlobalUser calls return this
                        // phone; the next two lines persist it.
                        InnerBuyService.savePhone(InnerBuyService.this, phone);
                        MMKV kv = KvStorage.open(LogUtil.decode(""));
                        kv.encode(LogUtil.decode(""), phone);
                        successCallback.onSuccess(LogUtil.decode(""));
                        break;
                    case 2:
                        failureCallback.onFailure(new CallbackResult(2, LogUtil.decode("")));
                        break;
                    case 3:
                        failureCallback.onFailure(new CallbackResult(3, LogUtil.decode("")));
                        break;
                    default:
                        failureCallback.onFailure(new CallbackResult(0, LogUtil.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures use code 500 with the Volley message, which may be null.
                failureCallback.onFailure(new CallbackResult(500, error.getMessage()));
            }
        });
    }

    /**
     * Time of the last successful remote fetch. While TimeUtils.isWithinValidity holds,
     * getGlobalUser serves even an unresolved user (userId 0) from cache rather than fetching
     * again.
     */
    public long lastFetchTime;
    /**
     * Session key stored alongside the cached user; compared against buildSessionKey on each
     * getGlobalUser call.
     */
    public String savedSessionKey;

    @Override
    public void getGlobalUser(final SuccessCallback<GlobalUser> callback) {
        // A stored key that differs from the current one wipes the whole store and resets the
        // in-memory user, so the fetch branch below runs. savedSessionKey keeps its old value
        // until a successful fetch or saveUserId replaces it, so this check repeats on each call
        // until then.
        if (!TextUtils.isEmpty(savedSessionKey) && !buildSessionKey().equals(savedSessionKey)) {
            clearCache();
            this.userId = 0L;
            this.phone = "";
            this.lastFetchTime = 0L;
        }

        // A known user is answered synchronously on the caller's thread.
        if (this.userId > 0) {
            GlobalUser user = new GlobalUser();
            user.setUserId(userId);
            user.setPhone(phone);
            callback.onSuccess(user);
        } else {
            // Serves the cached result within the validity window even when userId is 0, so a
            // recent fetch that found no user is not repeated.
            if (this.lastFetchTime > 0 && TimeUtils.isWithinValidity(System.currentTimeMillis(), lastFetchTime)) {
                GlobalUser user = new GlobalUser();
                user.setUserId(userId);
                user.setPhone(phone);
                callback.onSuccess(user);
            } else {
                BaseNetController controller = apiEndpoints;
                Response.Listener successListener = new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        String phone = jsonObject.optString(LogUtil.decode(""));
                        long userId = jsonObject.optLong(LogUtil.decode(""));
                        // A phone equal to this decoded value is treated as no phone and stored as
                        // an empty string.
                        if (LogUtil.decode("").equals(phone)) {
                            phone = "";
                        }
                        GlobalUser user = new GlobalUser();
                        user.setUserId(userId);
                        user.setPhone(phone);

                        // Memory is updated first, then userId, phone, fetch time and a freshly
                        // built session key are persisted, so the next call's key check and cache
                        // branches pass.
                        InnerBuyService.this.userId = userId;
                        InnerBuyService.savePhone(InnerBuyService.this, phone);
                        InnerBuyService.this.lastFetchTime = System.currentTimeMillis();
                        MMKV kv = KvStorage.open(LogUtil.decode(""));
                        kv.encode(LogUtil.decode(""), userId);
                        kv.encode(LogUtil.decode(""), phone);
                        kv.encode(LogUtil.decode(""), InnerBuyService.this.lastFetchTime);
                        kv.encode(LogUtil.decode(""), savedSessionKey = buildSessionKey());
                        callback.onSuccess(user);
                    }
                };
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are reported as success with userId 0 and an empty phone, so
                        // callers never get a failure here. lastFetchTime stays unchanged, so the
                        // next call fetches again.
                        GlobalUser user = new GlobalUser();
                        user.setUserId(0L);
                        user.setPhone("");
                        callback.onSuccess(user);
                    }
                };
                // Posts an empty JSON body; the server identifies the user from whatever the
                // request layer adds.
                String url = controller.buildUrl(ApiEndpoints.GLOBAL_USER_PATH);
                JSONObject body = new JSONObject();
                NetRequest.Builder builder = NetRequest.builder(controller.context);
                builder.url = url;
                builder.body = body;
                builder.successListener = successListener;
                builder.errorListener = errorListener;
                builder.method = 1;
                ((NetRequestTask) builder.build()).request();
            }
        }
    }

    /**
     * Sets only the in-memory field and returns the same phone; callers persist it themselves.
     */
    public static String savePhone(InnerBuyService service, String phone) {
        service.phone = phone;
        return phone;
    }

    public static String getSessionKey(InnerBuyService service) {
        return service.buildSessionKey();
    }

    /**
     * Puts the four values under decoded keys and sends them as one event through
     * IModuleSceneAdService. A JSONException is only printed, and the event is still sent with
     * whatever properties were added before it.
     */
    public static void trackEvent(InnerBuyService service, String label, int value, int extraValue, String detail) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(LogUtil.decode(""), label);
            properties.put(LogUtil.decode(""), value);
            properties.put(LogUtil.decode(""), extraValue);
            properties.put(LogUtil.decode(""), detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.get(IModuleSceneAdService.class).trackEvent(LogUtil.decode(""), properties);
    }

    /**
     * Persists userId and refreshes savedSessionKey, so getGlobalUser's key check passes
     * afterwards. phone and lastFetchTime are left untouched. Order handlers pass optLong's
     * result, which is 0 when the field is missing.
     */
    public final void saveUserId(long userId) {
        this.userId = userId;
        MMKV kv = KvStorage.open(kvStoreName);
        kv.encode(userIdKey, userId);
        kv.encode(sessionKey, savedSessionKey = buildSessionKey());
    }

    /**
     * Clears every entry in the named store, not just the user keys. It leaves the in-memory
     * fields alone, and getGlobalUser resets those itself.
     */
    public final void clearCache() {
        MMKV kv = KvStorage.open(kvStoreName);
        kv.clearAll();
    }

    @Override
    public void orderWithCommodity(final Activity activity, int channelCode, OrderConfig config, final SuccessCallback<OrderResult> successCallback, final FailureCallback failureCallback) {
        // Only 0, 1 and 2 are accepted; any other code fails with -1 and no request is sent. The
        // fallback below then turns 0 into 1, so the final code is 1 or 2.
        if (channelCode != 0 && channelCode != 1 && channelCode != 2) {
            failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
            return;
        }
        // 0 falls back to WeChat pay
        final int finalChannelCode = channelCode == 0 ? 1 : channelCode;

        // Sends buyerId (null if setUserId was never called), commodity id, quantity and the final
        // channel code.
        apiEndpoints.createOrder(buyerId, config.getCommodityID(), config.getCommodityNum(), finalChannelCode, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // A null response fails with -1 and does not touch the stored user id.
                if (jsonObject == null) {
                    failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
                } else {
                    String orderId = jsonObject.optString(LogUtil.decode(""));
                    String paySdkParam = jsonObject.optString(LogUtil.decode(""));
                    long userId = jsonObject.optLong(LogUtil.decode(""));
                    // The user id is saved before decryption, so it stays persisted even when
                    // starting the payment fails below.
                    saveUserId(userId);
                    try {
                        // Any exception from decryption or from handing off to a pay service is
                        // reported as -1; the later payment outcome reaches the callbacks through
                        // the result listeners, which carry orderId.
                        String decryptedParam = AESUtils.decrypt(paySdkParam);
                        // Code 1 goes to the WeChat service with the Application; code 2 goes to
                        // the Ali service with the caller's Activity.
                        if (finalChannelCode == 1) {
                            IWeChatService service = ServiceLocator.get(IWeChatService.class);
                            Application app = InnerBuyService.this.application;
                            service.pay(app, decryptedParam, new WeChatPayResultListener(successCallback, failureCallback, orderId));
                        } else if (finalChannelCode == 2) {
                            ServiceLocator.get(IAliSdkService.class).pay(activity, decryptedParam, orderId, new AliPayResultListener(successCallback, failureCallback, orderId));
                        }
                    } catch (Exception e) {
                        failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
                    }
                }
            }
        }, new PayErrorListener(failureCallback));
    }

    @Override
    public void setUserId(String userId) {
        this.buyerId = userId;
    }

    @Override
    public void orderWithCommodity(OrderConfig config, SuccessCallback<OrderResult> successCallback, FailureCallback failureCallback) {
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, config, successCallback, failureCallback);
    }

    @Override
    public void queryOrderStatus(String orderId, final SuccessCallback<OrderStatus> successCallback, final FailureCallback failureCallback) {
        BaseNetController controller = apiEndpoints;
        // OrderStatusSuccessListener turns the response into an OrderStatus; errors go through
        // CallbackResult.fromError.
        OrderStatusSuccessListener successListener = new OrderStatusSuccessListener(this, successCallback, failureCallback);
        OrderStatusErrorListener errorListener = new OrderStatusErrorListener(this, failureCallback);
        String url = controller.buildUrl(ApiEndpoints.ORDER_STATUS_PATH);
        JSONObject body;
        // An empty order id sends a null body instead of an object with an empty value.
        if (!TextUtils.isEmpty(orderId)) {
            body = new JSONObject();
            try {
                // A JSONException is ignored, and the request still goes out with whatever the
                // body holds.
                body.put(LogUtil.decode(""), orderId);
            } catch (JSONException e) {
            }
        } else {
            body = null;
        }
        NetRequest.Builder builder = NetRequest.builder(controller.context);
        builder.url = url;
        builder.body = body;
        builder.successListener = successListener;
        builder.errorListener = errorListener;
        builder.method = 1;
        ((NetRequestTask) builder.build()).request();
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, final SuccessCallback<OrderResult> successCallback, final FailureCallback failureCallback) {
        // Fails with -1 without any request when the package checked under this decoded name is
        // not installed.
        if (!AppInstallChecker.isInstalled(application, LogUtil.decode(""))) {
            failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
            return;
        }

        BaseNetController controller = apiEndpoints;
        // Reads buyerId and commodity id now, so the request uses the values current at call time.
        String buyerId = this.buyerId;
        String commodityId = orderConfig.getCommodityID();
        Response.Listener successListener = new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleSubscribeResponse((JSONObject) response);
                    }

                    // Reports success once the decrypted parameter has been handed to the Ali
                    // service's subscribe, with only orderId set; this is not the outcome of the
                    // subscription.
                    public void handleSubscribeResponse(JSONObject response) {
                        if (response == null) {
                            failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
                            return;
                        }
                        String paySdkParam = response.optString(LogUtil.decode(""));
                        String orderId = response.optString(LogUtil.decode(""));
                        long userId = response.optLong(LogUtil.decode(""));
                        // Saved before decryption, as in orderWithCommodity, so the id persists
                        // even if subscribe fails.
                        saveUserId(userId);
                        try {
                            paySdkParam = AESUtils.decrypt(paySdkParam);
                            ServiceLocator.get(IAliSdkService.class).subscribe(AppContextProvider.getAppKey(), paySdkParam);

                            OrderResult orderResult = new OrderResult();
                            orderResult.setOrderId(orderId);
                            successCallback.onSuccess(orderResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                            failureCallback.onFailure(new CallbackResult(-1, LogUtil.decode("")));
                        }
                    }
                };
        AlipayErrorListener errorListener = new AlipayErrorListener(failureCallback);
        String url = controller.buildUrl(ApiEndpoints.SUBSCRIBE_PATH);
        JSONObject body = new JSONObject();
        try {
            // buyerId is added only when non-empty. The commodity id and the two fixed numbers 2
            // and 1 are always added.
            if (!TextUtils.isEmpty(buyerId)) {
                body.put(LogUtil.decode(""), buyerId);
            }
            body.put(LogUtil.decode(""), commodityId);
            body.put(LogUtil.decode(""), 2);
            body.put(LogUtil.decode(""), 1);
        } catch (JSONException e) {
        }
        NetRequest.Builder builder = NetRequest.builder(controller.context);
        builder.url = url;
        builder.body = body;
        builder.successListener = successListener;
        builder.errorListener = errorListener;
        builder.method = 1;
        ((NetRequestTask) builder.build()).request();
    }

    @Override
    public void queryCommodityList(SuccessCallback<JSONArray> callback, FailureCallback failureCallback) {
        // A null id list means the request carries no body.
        queryCommodityList(null, callback, failureCallback);
    }

    @Override
    public void queryCommodityList(String commodityIdList, SuccessCallback<JSONArray> callback, FailureCallback failureCallback) {
        BaseNetController controller = apiEndpoints;
        CommodityListSuccessListener successListener = new CommodityListSuccessListener(callback, failureCallback);
        CommodityListErrorListener errorListener = new CommodityListErrorListener(failureCallback);
        String url = controller.buildUrl(ApiEndpoints.COMMODITY_LIST_PATH);
        JSONObject body;
        // An empty or null list gives a null body, the same as the one-argument overload.
        if (!TextUtils.isEmpty(commodityIdList)) {
            body = new JSONObject();
            try {
                body.put(LogUtil.decode(""), commodityIdList);
            } catch (JSONException e) {
            }
        } else {
            body = null;
        }
        NetRequest.Builder builder = NetRequest.builder(controller.context);
        builder.url = url;
        builder.body = body;
        builder.successListener = successListener;
        builder.errorListener = errorListener;
        builder.method = 1;
        ((NetRequestTask) builder.build()).request();
    }
}
