/*
 * Robolectric tests for a floating-window service and its message helpers. The service builds
 * window layout parameters only for its show action and registers a receiver that turns a
 * system-dialog-close broadcast into a message for every handler in HandlerRegistry. The registry
 * and LooperPool hand messages to handlers. Recorder is the shared probe: it records each
 * message's what on the main looper, so each check runs after the main looper has been idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import com.elravo.pushactivity.NotificationCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FloatViewServiceTest {
    /**
     * Must equal the action the service checks. Any other action leaves floatParams null, as
     * otherActionBuildsNoParams shows.
     */
    private static final String ACTION = "com.lorvaria.cleaner.main.CleanerMainService.ACTION_SHOWFLOATVIEW";

    /** Collects the what of every message it is given. */
    static class Recorder extends Handler {
        final List<Integer> seen = new ArrayList<>();

        Recorder() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            seen.add(msg.what);
        }
    }

    @Test
    public void showFloatViewActionBuildsOverlayParamsAndDestroyUnregisters() {
        Intent intent = new Intent(ACTION).putExtra("file_size", 10L);
        ServiceController<FloatViewService> controller = Robolectric.buildService(FloatViewService.class, intent);
        // The service is started with flags 0 and startId 1.
        FloatViewService service = controller.create().startCommand(0, 1).get();

        WindowManager.LayoutParams p = service.floatParams;
        // Type, gravity and the not-focusable bit are checked as the raw values the service sets.
        // secondaryParams must lack that bit, so its window can take focus.
        assertEquals(2003, p.type);
        assertEquals(51, p.gravity);
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, p.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        assertEquals(0, service.secondaryParams.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        Recorder recorder = new Recorder();
        // The recorder is registered before the broadcast, so it is one of the handlers the
        // receiver forwards to.
        HandlerRegistry.getInstance(service).register(recorder);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry shows that the receiver forwards the broadcast once, with the expected
        // what.
        assertEquals(List.of(CloseDialogsReceiver.MSG_CLOSE_SYSTEM_DIALOGS), recorder.seen);

        controller.destroy();
        // After destroy the recorder is still removed by hand, and the loop checks that the
        // service's receiver no longer appears among the application's receivers.
        HandlerRegistry.getInstance(service).unregister(recorder);
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(service.receiver, w.broadcastReceiver);
        }
    }

    @Test
    public void otherActionBuildsNoParams() {
        FloatViewService service = Robolectric.buildService(FloatViewService.class, new Intent("other"))
                .create().startCommand(0, 1).get();
        assertNull(service.floatParams);
    }

    @Test
    public void registryDeliversEveryEventToRegisteredHandlersUntilUnregistered() {
        HandlerRegistry registry = HandlerRegistry.getInstance(RuntimeEnvironment.getApplication());
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        registry.register(a);
        registry.register(b);

        registry.sendWhat(7);
        // sendWhat and dispatch both reach every handler registered at that moment. a is removed
        // between the two calls, so a sees only 7 while b sees both 7 and 8.
        registry.unregister(a);
        registry.dispatch(Message.obtain(null, 8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), a.seen);
        assertEquals(List.of(7, 8), b.seen);
        // b is removed as well, so it is not left registered once the test ends.
        registry.unregister(b);
    }

    @Test
    public void looperPoolGivesTheHandlerWithFewestPendingMessages() {
        LooperPool pool = new LooperPool();
        pool.startThreads();
        // With no messages queued, every handler ties and the first one is returned.
        assertSame(pool.handlers[0], pool.leastBusy());

        // A message due in 60 s stays queued, so handlers[0] has one pending message and leastBusy
        // moves on to handlers[1]. This relies on the pool having at least two handlers.
        pool.handlers[0].sendMessageAtTime(Message.obtain(), SystemClock.uptimeMillis() + 60_000);
        assertSame(pool.handlers[1], pool.leastBusy());
    }

    @Test
    public void notificationCheckActivityClosesItself() {
        NotificationCheckActivity activity = Robolectric.buildActivity(NotificationCheckActivity.class).setup().get();
        // Idling lets any finish that the activity posts to the main looper run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
