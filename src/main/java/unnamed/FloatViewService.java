package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class FloatViewService extends Service {

    public CloseDialogsReceiver receiver = new CloseDialogsReceiver();
    public MainHandler handler = new MainHandler(Looper.getMainLooper());
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(receiver, filter);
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
        HandlerRegistry.getInstance(getApplicationContext()).unregister(handler);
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
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && action.equals("com.lorvaria.cleaner.main.CleanerMainService.ACTION_SHOWFLOATVIEW")) {


                try {
                    intent.getIntExtra("view_type", 0);
                    intent.getStringArrayListExtra("pkg_list");
                    intent.getLongExtra("file_size", 606L);

                    showFloatView();
                } catch (Exception e) {

                }
            }
        }

        int result = super.onStartCommand(intent, flags, startId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public class MainHandler extends Handler {

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int signal = msg.what;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * 悬浮窗
     */
    public WindowManager.LayoutParams floatParams;
    public WindowManager.LayoutParams secondaryParams;

    public final void showFloatView() {
        getApplicationContext();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (floatParams == null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            this.floatParams = layoutParams;
            layoutParams.height = -1;
            layoutParams.width = -1;
            layoutParams.gravity = 51;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.flags = layoutParams.flags | 0x1000000 | 8 | 0x400 | 0x8000000;
            layoutParams.screenOrientation = 1;
            if (Build.VERSION.SDK_INT >= 25) {
                layoutParams.type = 2003;
            } else {
                layoutParams.type = 2005;
            }
            layoutParams.format = -3;
        }
        if (secondaryParams == null) {
            WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
            this.secondaryParams = layoutParams2;
            layoutParams2.height = -1;
            layoutParams2.width = -1;
            layoutParams2.gravity = 51;
            layoutParams2.x = 0;
            layoutParams2.y = 0;
            layoutParams2.flags = 0x8000000 | (0x1000000 | layoutParams2.flags | 0x400);
            layoutParams2.screenOrientation = 1;
            layoutParams2.format = -3;
            if (Build.VERSION.SDK_INT >= 25) {
                layoutParams2.type = 2003;
            } else {
                layoutParams2.type = 2005;
            }
        }
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
