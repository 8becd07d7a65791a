/*
 * Start-only service that, while alive, listens for the close-system-dialogs broadcast and keeps a
 * main-thread handler registered with the app-wide HandlerRegistry. onCreate sets up both and
 * onDestroy tears them down. onStartCommand reacts to one specific action by reading its extras
 * and calling showFloatView. That method lazily builds two full-screen, translucent, portrait
 * window layouts and keeps them in fields. It adds no view to the window manager itself.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class FloatViewService extends Service {

    /**
     * Created with the service and registered in onCreate, then unregistered in onDestroy; the two
     * calls must stay paired or the system reports a leaked receiver.
     */
    public CloseDialogsReceiver receiver = new CloseDialogsReceiver();
    /**
     * Bound to the main looper, so its messages run on the UI thread whichever thread sends them.
     */
    public MainHandler handler = new MainHandler(Looper.getMainLooper());
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Returning null makes the service start-only: bindService callers get no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Matches the system broadcast sent when system dialogs should close, for example when the
        // user presses Home or opens recents.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, filter);
        // Registered through the application context rather than the service, so the registry can
        // outlive this service; onDestroy removes the handler so the registry does not keep it
        // reachable.
        HandlerRegistry.getInstance(getApplicationContext()).register(handler);
        for (int count = 0; count < 10; count++) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Done in reverse order of onCreate: the handler goes first, then the receiver.
        HandlerRegistry.getInstance(getApplicationContext()).unregister(handler);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this call relies on onCreate having run.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reports the start command to the analytics push tracker before any handling of its own.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        if (intent != null) {
            String action = intent.getAction();
            // Only this exact action string leads to showFloatView; a null intent, a missing
            // action or any other action falls through to the default start handling.
            if (action != null && action.equals("com.lorvaria.cleaner.main.CleanerMainService.ACTION_SHOWFLOATVIEW")) {


                // Any exception thrown while reading extras or building the layouts is caught and
                // dropped, so a malformed intent cannot crash the service.
                try {
                    intent.getIntExtra("view_type", 0);
                    intent.getStringArrayListExtra("pkg_list");
                    intent.getLongExtra("file_size", 606L);

                    showFloatView();
                } catch (Exception e) {

                }
            }
        }

        // The restart mode after the process is killed comes from Service's default
        // implementation.
        int result = super.onStartCommand(intent, flags, startId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Plain handler on whatever looper it is given; the service passes the main looper.
     */
    public class MainHandler extends Handler {

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * 悬浮窗
     */
    public WindowManager.LayoutParams floatParams;
    /**
     * Built like floatParams but without FLAG_NOT_FOCUSABLE, so a window using it can take key
     * focus and the input method.
     */
    public WindowManager.LayoutParams secondaryParams;

    /**
     * Each layout is built at most once, on the first call, and then reused; later calls leave the
     * existing fields as they are.
     */
    public final void showFloatView() {
        getApplicationContext();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (floatParams == null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            this.floatParams = layoutParams;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = 0;
            layoutParams.y = 0;
            // OR-ing keeps the default flags. NOT_FOCUSABLE sends key events to the window behind,
            // FULLSCREEN hides the status bar, and TRANSLUCENT_NAVIGATION lets content draw under
            // the navigation bar.
            layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // From API 25 (N_MR1) on, this uses TYPE_SYSTEM_ALERT, which requires the
            // draw-over-other-apps permission; earlier releases use TYPE_TOAST.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            // TRANSLUCENT lets transparent pixels in the window show whatever is beneath it.
            layoutParams.format = PixelFormat.TRANSLUCENT;
        }
        if (secondaryParams == null) {
            WindowManager.LayoutParams secondaryLayoutParams = new WindowManager.LayoutParams();
            this.secondaryParams = secondaryLayoutParams;
            secondaryLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            secondaryLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            secondaryLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            secondaryLayoutParams.x = 0;
            secondaryLayoutParams.y = 0;
            secondaryLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    | (WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | secondaryLayoutParams.flags
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            secondaryLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            secondaryLayoutParams.format = PixelFormat.TRANSLUCENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                secondaryLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                secondaryLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
