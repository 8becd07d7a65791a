/*
 * Runs the app headless under Robolectric as a single long test. start() fills in defaults from
 * system properties, gives the package a signature, builds the launch intent with its string
 * extras and, when the component is a declared service, runs that service first and continues with
 * the first activity it starts. follow() then walks the chain of started activities: after each
 * looper run it prints the current screen, takes the next start (a start for result first,
 * otherwise the application's queue), answers starts that leave the app with RESULT_CANCELED and
 * moves on to starts inside the app. The loop ends when a looper run starts nothing more, and the
 * last printed activity is drawn to a PNG.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's host: starts a component of the manifest as {@code am start} would (by default LaunchActivity with
 * the launcher intent), lets the main looper run, follows each activity that gets started until none is, prints
 * each screen reached (class and visible texts) and saves a PNG of the last one (target/last-screen.png).
 * An activity outside the app (a system page) is not run: the host answers its caller RESULT_CANCELED.
 * Settings: -Dstart.component=CLASS, -Dstart.extras=k=v,k2=v2 (string extras), -Dapi.base.url (default: a
 * loopback port where nothing listens, so no request leaves this machine).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Only when this default component is started does the intent also get ACTION_MAIN and
     * CATEGORY_LAUNCHER; any other -Dstart.component gets an intent with just the component.
     */
    static final String LAUNCHER = "com.lorvaria.cleaner.launch.LaunchActivity";

    @Test
    public void start() throws Exception {
        // Set only when absent, so a -Dapi.base.url given on the command line always wins.
        if (System.getProperty("api.base.url") == null) {
            System.setProperty("api.base.url", "http://127.0.0.1:9/");
        }
        Application app = RuntimeEnvironment.getApplication();
        installSignature(app);
        String component = System.getProperty("start.component", LAUNCHER);
        Intent intent = new Intent();
        if (component.equals(LAUNCHER)) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        intent.setComponent(new ComponentName(app.getPackageName(), component));
        // "k=v,k2=v2" gives two extras. Only the first '=' splits a pair, so "a=b=c" puts "b=c"
        // under key "a"; pairs with no '=' or an empty key (eq <= 0) are skipped, so the default
        // empty property adds nothing.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The service is created and sent one start command (flags 0, startId 1). If no activity
        // has been started once the looper has run, the run ends without any screen.
        if (isService(app, intent.getComponent())) {
            Service service = Robolectric.buildService(Class.forName(component).asSubclass(Service.class), intent)
                    .create().startCommand(0, 1).get();
            System.out.println("service started: " + service.getClass().getName());
            runLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                return;
            }
            intent = next;
        }
        follow(app, intent);
    }

    /** The signing certificate an installed package has on a device (a self-made one: the debug key's part). */
    public static final byte[] CERTIFICATE = "debug-certificate".getBytes();

    /** Gives the app's package the signature every install has; Robolectric's package has none. */
    public static void installSignature(Application app) {
        // The internal mutable PackageInfo is edited in place, so later package manager lookups
        // for this package see the signature. Both the newer signingInfo and the older signatures
        // array are set, so code reading either one finds the same certificate.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[]{new Signature(CERTIFICATE)});
        info.signingInfo = signing;
        info.signatures = new Signature[]{new Signature(CERTIFICATE)};
    }

    /**
     * getServiceInfo throws NameNotFoundException for any component that is not declared as a
     * service, including activities.
     */
    private static boolean isService(Application app, ComponentName name) {
        try {
            app.getPackageManager().getServiceInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isAppActivity(Application app, ComponentName name) {
        try {
            // A null component, as on an implicit intent such as a system page, counts as outside
            // the app.
            return name != null && app.getPackageManager().getActivityInfo(name, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void follow(Application app, Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = start(intent);
        Activity last = controller.get();
        while (true) {
            runLooper();
            Activity current = controller.get();
            printScreen(current);
            last = current;
            // A start for result recorded by the current activity takes priority. When there is
            // one, the next entry of the application's queue is also taken and dropped, so that
            // this start is consumed only once.
            ShadowActivity.IntentForResult started = shadowOf(current).getNextStartedActivityForResult();
            Intent next = started != null ? started.intent : shadowOf(app).getNextStartedActivity();
            if (started != null) {
                shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            if (!isAppActivity(app, next.getComponent())) {
                System.out.println("external activity (not run here): " + next);
                // Only a start made with a request code of zero or more has a caller waiting for a
                // result; plain starts (code -1) get no answer. continue keeps the same
                // controller, so the next pass runs the looper again on the same activity and lets
                // it react to the cancel.
                if (started != null && started.requestCode >= 0) {
                    shadowOf(current).receiveResult(next, Activity.RESULT_CANCELED, null);
                }
                continue;
            }
            // A finishing activity goes through its full teardown. One that is still open is only
            // paused and stopped, as if it sat behind the new page, and it is never resumed again.
            if (current.isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                controller.pause().stop();
            }
            controller = start(next);
        }
        saveScreen(last, new File("target/last-screen.png"));
    }

    /**
     * When onCreate already finishes the activity, for example a page that forwards and closes,
     * the rest of the lifecycle is skipped. The controller is still returned, so follow() prints
     * that activity and reads the starts it made.
     */
    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        controller.create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller;
    }

    /** Runs the main looper, 10 s of its clock at most, while background work hands it results. */
    private static void runLooper() throws InterruptedException {
        // 100 steps of 100 ms give 10 s of looper clock. The 5 ms real sleep after each step,
        // about 0.5 s in total, gives background threads wall time to post their results before
        // the next step.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    private static void printScreen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog texts are added only when the most recent dialog is still showing and belongs to
        // this activity, so a dialog left over from an earlier page is not counted.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : "") + " texts: " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // isShown() is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void saveScreen(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out has size 0; drawing then falls back to a 1080x1920
        // bitmap.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory relative to the working directory when it does not exist
        // yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen saved: " + file.getAbsolutePath());
    }
}
