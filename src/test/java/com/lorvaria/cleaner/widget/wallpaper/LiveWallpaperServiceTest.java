/*
 * Drives the wallpaper engine through a Robolectric service with two shadows. Host feeds isPreview
 * and getSurfaceHolder from static fields, and HiddenColor answers every parseColor with one
 * colour. Each test calls start, which builds the service and creates the engine. It then attaches
 * a Surf, makes the engine visible and idles the main looper, so the first frame lands on Surf's
 * single 320 by 470 canvas. Tests read back the drawn calls, send touches, move the default time
 * zone to pick an hour, and check static state on WallpaperAdDrawer, NotificationRotator and
 * WallpaperStateManager, which setUp and tearDown reset because it outlives each test.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.graphics.*;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

import unnamed.*;

/** Drives LiveWallpaperService's engine as the wallpaper host does: preview flag, surface, visibility, touches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LiveWallpaperServiceTest.Host.class, LiveWallpaperServiceTest.HiddenColor.class})
public class LiveWallpaperServiceTest {

    /** What the host's attach gives an engine: the preview flag and the surface. */
    @Implements(WallpaperService.Engine.class)
    public static class Host {
        /**
         * Both fields are static so every engine shadow sees them; start() assigns them before
         * engine.onCreate, so anything the engine reads during creation already sees this test's
         * values.
         */
        static boolean preview;
        static SurfaceHolder surface;

        @Implementation
        protected boolean isPreview() {
            return preview;
        }

        @Implementation
        protected SurfaceHolder getSurfaceHolder() {
            return surface;
        }
    }

    /** The engine's text colour is a hidden string (empty here), which Color.parseColor refuses. */
    @Implements(Color.class)
    public static class HiddenColor {
        @Implementation
        protected static int parseColor(String hidden) {
            // Every colour string, whatever it holds, maps to this one opaque value.
            return 0xFF212121;
        }
    }

    /** A surface whose frames are drawn on one canvas the test reads back. */
    static class Surf implements SurfaceHolder {
        /**
         * One fixed bitmap sized like getSurfaceFrame, so every lockCanvas returns the same canvas
         * and its shadow collects the calls of every frame drawn so far.
         */
        final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        /**
         * Counts unlockCanvasAndPost calls; the tick test compares it before and after waiting.
         */
        int posted;

        ShadowCanvas read() {
            return shadowOf(canvas);
        }

        public Canvas lockCanvas() { return canvas; }
        public Canvas lockCanvas(Rect dirty) { return canvas; }
        public void unlockCanvasAndPost(Canvas c) { posted++; }
        public void addCallback(Callback c) {}
        public void removeCallback(Callback c) {}
        public boolean isCreating() { return false; }
        public void setType(int t) {}
        public void setFixedSize(int w, int h) {}
        public void setSizeFromLayout() {}
        public void setFormat(int f) {}
        public void setKeepScreenOn(boolean b) {}
        public Rect getSurfaceFrame() { return new Rect(0, 0, 320, 470); }
        public Surface getSurface() { return null; }
    }

    ServiceController<LiveWallpaperService> controller;
    LiveWallpaperService.LiveEngine engine;
    Surf surf;
    // Read once per test instance, so tearDown can restore whatever zone atHour moved to.
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // Drawer state is static and survives between tests in one JVM, so each test starts with
        // no popup, evening allowed and the drawer hidden.
        WallpaperAdDrawer.popupType = -1;
        WallpaperAdDrawer.eveningEnabled = true;
        WallpaperAdDrawer.visible = false;
        // A stored time of 0 lies long before any 30-minute window, so a test's first tap is not
        // held back by a record left by an earlier test.
        PageCounter.store.encode(LogUtil.decode(""), 0L);
        SpUtils.putLong(LogUtil.decode(""), 0L);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // The engine is null when a test fails before start; disposing the tick stops a running
        // subscription from drawing on after the test ends.
        if (engine != null && engine.tickSubscription != null) {
            engine.tickSubscription.dispose();
        }
    }

    void start(boolean preview) {
        // create() runs the service's onCreate; onCreateEngine is then called directly, because no
        // wallpaper host attaches an engine here.
        controller = Robolectric.buildService(LiveWallpaperService.class).create();
        engine = (LiveWallpaperService.LiveEngine) controller.get().onCreateEngine();
        Host.preview = preview;
        Host.surface = surf = new Surf();
        // Follows the host's order: create, surface created, then visible; idling the main looper
        // then runs the first draw that was posted.
        engine.onCreate(surf);
        engine.onSurfaceCreated(surf);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void touch(int action, float x, float y) {
        engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    // DOWN and UP at one point with no MOVE between; the drag test shows that an UP after a MOVE
    // opens nothing.
    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Local time at the given hour of day, by moving the default zone. */
    void atHour(int hour) {
        // Example: wanting 9 while UTC is 22 gives floorMod(9 - 22 + 12, 24) - 12 = 23 - 12 = 11,
        // so GMT+11:00 makes local 22 + 11 = 33, that is 9; the result always stays between -12
        // and +11.
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = Math.floorMod(hour - utc + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @Test
    public void drawsWallpaperAndButtonAndDragsWithinLimits() {
        start(false);
        ShadowCanvas drawn = surf.read();
        // The description lists the drawing calls; a "Bitmap" entry shows the wallpaper image was
        // drawn.
        assertTrue(drawn.getDescription(), drawn.getDescription().contains("Bitmap"));
        ShadowCanvas.CirclePaintHistoryEvent button = drawn.getDrawnCircle(0);
        // The button's radius is 26 and it hugs the right edge (x = 320 - 26 = 294), and its top
        // sits 200 above the bottom (y = 470 - 200 + 26 = 296); later touches aim at (294, 296).
        assertEquals(320 - 26, button.centerX, 0.5f);
        assertEquals(470 - 200 + 26, button.centerY, 0.5f);
        assertEquals(26, button.radius, 0.5f);

        touch(MotionEvent.ACTION_DOWN, 294, 296);
        touch(MotionEvent.ACTION_MOVE, 294, 20);
        // Dragging far up clamps the button's top at a third of the height, 470 / 3 = 156, and the
        // newest circle is redrawn with its centre at 156 + 26.
        assertEquals(470 / 3, engine.dragRect.top);
        assertEquals(470 / 3 + 26, drawn.getDrawnCircle(drawn.getCirclePaintHistoryCount() - 1).centerY, 0.5f);
        touch(MotionEvent.ACTION_MOVE, 294, 465);
        // Dragging to the bottom clamps the top at 470 - 100 = 370.
        assertEquals(470 - 100, engine.dragRect.top);
        touch(MotionEvent.ACTION_UP, 294, 465);
        assertEquals("a drag opens no popup", -1, WallpaperAdDrawer.popupType);
    }

    @Test
    public void tapsOpenThePopupByPositionAndHour() {
        start(false);
        atHour(9);
        // x = 20 is far left of the circle at x = 294, so the tap misses the button.
        tap(20, 296);
        assertEquals("left of the button", -1, WallpaperAdDrawer.popupType);
        tap(294, 296);
        // At 9 a tap opens popup type 0, and at 15 it opens type 1.
        assertEquals(0, WallpaperAdDrawer.popupType);

        atHour(15);
        tap(294, 296);
        assertEquals(1, WallpaperAdDrawer.popupType);

        // Reset to -1 so the next assertion sees only a popup opened by the taps that follow.
        WallpaperAdDrawer.popupType = -1;
        WallpaperAdDrawer.eveningEnabled = false;
        atHour(20);
        tap(294, 296);
        assertEquals("evening off", -1, WallpaperAdDrawer.popupType);
        // the day's time and the 30-minute gate's time share the hidden key: an hour ago, still today
        SpUtils.putLong(LogUtil.decode(""), System.currentTimeMillis() - 60 * 60_000L);
        tap(294, 296);
        assertEquals("a time stored today", 0, WallpaperAdDrawer.popupType);

        // One tick lays out the open popup and fills firstButtonRect; a tap at its centre closes
        // the popup.
        new TickConsumer(engine).accept(1L);
        Rect first = WallpaperAdDrawer.firstButtonRect;
        assertFalse(first.isEmpty());
        tap(first.centerX(), first.centerY());
        assertEquals("a popup button closes it", -1, WallpaperAdDrawer.popupType);
    }

    @Test
    public void tapsWaitThirtyMinutesAfterTheLastRecord() {
        start(false);
        atHour(9);
        // 29 minutes ago is still inside the 30-minute wait, so the tap opens nothing; 31 minutes
        // ago is past it.
        PageCounter.store.encode(LogUtil.decode(""), System.currentTimeMillis() - 29 * 60_000L);
        tap(294, 296);
        assertEquals(-1, WallpaperAdDrawer.popupType);
        PageCounter.store.encode(LogUtil.decode(""), System.currentTimeMillis() - 31 * 60_000L);
        // Build.BRAND is a static final field, so it is written by reflection; with this brand a
        // locked keyguard blocks the popup, and unlocking lets the same tap open type 0.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HONOR");
        shadowOf(controller.get().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        tap(294, 296);
        assertEquals("Honor, locked screen", -1, WallpaperAdDrawer.popupType);
        shadowOf(controller.get().getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        tap(294, 296);
        assertEquals(0, WallpaperAdDrawer.popupType);
    }

    @Test
    public void lifecycleTogglesFlagsTicksAndMarksDeath() throws Exception {
        start(false);
        // A non-preview start leaves the destroyed flag false and the drawer visible.
        assertFalse(WallpaperStateManager.INSTANCE.getDestroyed());
        assertTrue(WallpaperAdDrawer.visible);
        engine.onVisibilityChanged(false);
        assertFalse(WallpaperAdDrawer.visible);
        engine.onVisibilityChanged(true);
        int posted = surf.posted;
        // The tick runs on real time, not on the paused looper, so the test sleeps 700 ms (more
        // than one 500 ms period) and then idles the looper to deliver the draw.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the 500 ms tick drew", surf.posted > posted);

        // When a non-preview engine loses its surface it is marked destroyed in both places, the
        // death flag is stored and the rotator's preview flag is cleared; destroying the service
        // then clears wallpaperTask.
        engine.onSurfaceDestroyed(surf);
        assertTrue(LiveWallpaperService.LiveEngine.isDestroyed(engine));
        assertTrue(WallpaperStateManager.INSTANCE.getDestroyed());
        assertTrue(SpUtils.getBoolean("KEY_WALLPAPER_DEATH", false));
        assertFalse(NotificationRotator.wallpaperPreview);
        controller.destroy();
        assertNull(controller.get().wallpaperTask);
    }

    @Test
    public void previewKeepsTheDrawerHiddenAndStartsNoTick() {
        start(true);
        // A preview engine starts no tick, keeps the drawer hidden, and records preview in the ad
        // settings and the rotator.
        assertNull(engine.tickSubscription);
        assertFalse(WallpaperAdDrawer.visible);
        assertTrue(AdManager.getInstance().getSettings().isPreview());
        assertTrue(NotificationRotator.wallpaperPreview);
        engine.onSurfaceDestroyed(surf);
        // Unlike the non-preview case, a preview engine losing its surface leaves the service's
        // task in place and the destroyed flag false.
        assertNotNull("the real engine's task runs on", controller.get().wallpaperTask);
        assertFalse(WallpaperStateManager.INSTANCE.getDestroyed());
    }
}
