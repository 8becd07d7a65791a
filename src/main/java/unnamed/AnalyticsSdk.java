package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 统计SDK
 */
public interface AnalyticsSdk {

    /**
     * 初始化统计SDK
     *
     * @param context      app Context
     * @param config       初始化参数
     */
    void init(@NonNull Context context, @NonNull SdkConfig config);

    // 获取DID
    @NonNull
    String getDid();

    // 获取 Channel
    @NonNull
    String getChannel();

    // 获取配置
    @Nullable
    SdkConfig getConfig();

    // 获取sdk版本
    @NonNull
    String getSdkVersion();

    /**
     * 获取 userid
     *
     * @return userid
     */
    @NonNull
    String getUserId();

    RequestListener getRequestListener();

    /**
     * 设置Log日志开关
     *
     * @param enabled 传入true开启，反之关闭
     */
    void setLogEnabled(boolean enabled);

    /**
     * 设置请求监听器
     *
     * @param requestListener listener
     */
    void setRequestListener(RequestListener requestListener);

    /**
     * 设置配置
     *
     * @param config configure
     */
    void setConfig(SdkSettings config);

    /**
     * 统计SDK自定义事件
     *
     * @param event eventName 事件名
     * @param args  事件属性
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject args);

    /**
     * @param context  appContext
     * @param config   配置参数
     * @param activity 当前 Activity
     */
    void showSplash(@NonNull Context context, @NonNull SdkConfig config, Activity activity);

    @AnyThread
    void setCallback(@Nullable MessageListener listener);


}
