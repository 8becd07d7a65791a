/*
 * Picks a path to launch from a current value and an optional fallback, then reports the outcome
 * to a listener that is cast to PathLaunchCallback. Callers set the values and the enabled flag
 * through the static setters and then call refresh, which cancels any pending handler task before
 * deciding. An empty result reports -1. Otherwise the listener either records the path directly or
 * reports status 200 and launches it through its PathLauncher. release reports 500 and drops the
 * listener, so later refresh calls notify no one.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

public class DebouncedSwitcher {

    public static final String EMPTY_TEXT = LogUtil.decode("");

    /**
     * 相应事件的监听器
     */
    public interface SwitchCallback {
    }

    /**
     * handler and pendingTask are cleared together in refresh, after pendingTask is removed from
     * handler, so a task scheduled earlier cannot run after a decision has been made.
     */
    public Handler handler;

    public Runnable pendingTask;

    public String currentValue;
    /**
     * Used in place of currentValue only when enabled is true, currentValue counts as empty, and
     * the fallback itself does not count as empty.
     */
    public String fallbackValue;
    public SwitchCallback listener;
    public boolean enabled;

    public DebouncedSwitcher(SwitchCallback listener) {
        this.enabled = false;
        this.currentValue = LogUtil.decode("");
        this.fallbackValue = LogUtil.decode("");
        this.listener = listener;
    }

    /**
     * Each static setter returns the value it stores, so it can be used inside an expression.
     */
    public static String setCurrentValue(DebouncedSwitcher switcher, String value) {
        switcher.currentValue = value;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public static boolean setEnabled(DebouncedSwitcher switcher, boolean enabled) {
        switcher.enabled = enabled;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return enabled;
    }

    public static String setFallbackValue(DebouncedSwitcher switcher, String value) {
        switcher.fallbackValue = value;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * 是否是一个空的路径
     *
     * @param url 原始路径
     * @return ture 代表为
     */
    public final boolean isEmptyValue(String url) {
        // A value counts as empty when it is null or zero-length, or when it equals any of three
        // strings obtained from LogUtil.decode.
        boolean isEmpty = TextUtils.isEmpty(url) || LogUtil.decode("").equals(url)
                || LogUtil.decode("").equals(url)
                || LogUtil.decode("").equals(url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isEmpty;
    }

    /**
     * 刷新，尝试去唤起真正的URL
     */
    public final void refresh() {
        // refresh returns without a result while currentValue still equals EMPTY_TEXT; when
        // enabled is true, it also waits until fallbackValue no longer equals EMPTY_TEXT.
        if (EMPTY_TEXT.equals(currentValue)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (this.enabled && EMPTY_TEXT.equals(fallbackValue)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        String finalValue = currentValue;

        // Example: with currentValue null, enabled true and a usable fallbackValue, finalValue
        // becomes the fallback. With enabled false, the empty current value is kept and the
        // listener receives -1.
        if (isEmptyValue(finalValue) && enabled && !isEmptyValue(fallbackValue)) {
            finalValue = fallbackValue;
        }

        if (handler != null) {
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
            handler = null;
        }

        if (isEmptyValue(finalValue)) {
            LogUtil.decode("");
            if (listener != null) {
                // 落地页不是合法的，直接启动失败
                ((PathLaunchCallback) listener).onResult(-1);
            }
        } else {
            LogUtil.decode("");
            if (listener != null) {
                // 通知之前注册的回调
                PathLaunchCallback callback = (PathLaunchCallback) listener;
                // directLaunch chooses between two paths: store and record the path after
                // LaunchHelper.prepare, or report status 200 to the launcher and launch the path
                // with callback.options.
                if (callback.directLaunch) {
                    LaunchHelper.prepare(finalValue);
                    PathLauncher.setLaunchedPath(callback.launcher, finalValue);
                    PathRecorder recorder = callback.launcher.recorder;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    recorder.record(LogUtil.decode(""), finalValue);
                } else {
                    PathLauncher.notifyResult(callback.launcher, callback.source, 200, finalValue);
                    callback.launcher.launch(finalValue, callback.options);
                    for (int i = 0; i < 10; i++) {

                    }
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 取消注册响应事件监听器
     */
    private void detachListener() {
        // Reports 500 to the listener once and then clears it, so a repeated release and any later
        // refresh reach no listener.
        if (listener == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        ((PathLaunchCallback) listener).onResult(500);
        LogUtil.decode("");
        listener = null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 释放相应的数据
     */
    public void release() {
        detachListener();
    }
}
