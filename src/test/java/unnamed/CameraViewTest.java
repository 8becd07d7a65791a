/*
 * Checks several small view and camera pieces under Robolectric, one per test: the Camera2
 * autofocus reset action, GestureFinder's clamping, FullScreenQuad's draw call, the item change
 * animator listener and the Date column converter. GLES20 is replaced by RecordingGLES20 for the
 * whole class. Draw calls are therefore recorded instead of reaching a GL context, and glGetError
 * returns whatever the test sets. Holder plays the engine side of an action: it serves fixed
 * characteristics, a request builder and the last capture result, and it counts applyBuilder
 * calls.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.params.MeteringRectangle;
import android.opengl.GLES20;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.engine.action.Action;
import com.otaliastudios.cameraview.engine.action.ActionHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/** Camera focus reset, gesture clamping, GL quad, list change animation, date column. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraViewTest.RecordingGLES20.class)
public class CameraViewTest {

    /**
     * Robolectric shadow for GLES20. Its static fields are shared by every test, so a test that
     * reads or sets them restores them itself.
     */
    @Implements(GLES20.class)
    public static class RecordingGLES20 {
        /**
         * Each glDrawArrays call, stored as {mode, first, count}.
         */
        static final List<int[]> draws = new ArrayList<>();
        /**
         * Returned from every glGetError call. Set it to a real error code to make a draw fail.
         */
        static int error = GLES20.GL_NO_ERROR;

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            draws.add(new int[]{mode, first, count});
        }

        @Implementation
        protected static int glGetError() {
            return error;
        }
    }

    /** The camera engine's side of an action. */
    static final class Holder implements ActionHolder {
        final CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        /**
         * A builder over empty metadata, so any key the action sets can be read back and keys left
         * unset read as null.
         */
        final CaptureRequest.Builder builder =
                new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", Collections.emptySet());
        TotalCaptureResult lastResult;
        /**
         * Counts only the single-argument applyBuilder calls.
         */
        int applied;

        @Override public void addAction(Action action) { }
        @Override public void removeAction(Action action) { }
        @Override public CameraCharacteristics getCharacteristics(Action action) { return characteristics; }
        @Override public TotalCaptureResult getLastResult(Action action) { return lastResult; }
        @Override public CaptureRequest.Builder getBuilder(Action action) { return builder; }
        @Override public void applyBuilder(Action action) { applied++; }
        @Override public void applyBuilder(Action action, CaptureRequest.Builder builder) { }
    }

    @Test
    public void focusResetSetsItsRequestKeysOnTheBuilder() {
        Holder holder = new Holder();
        // One AF region is supported and the active array is 400x300. The action is expected to
        // reset the AF region to the whole array with weight 0.
        shadowOf(holder.characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        shadowOf(holder.characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 400, 300));
        // A last result with the trigger at START makes the action also send CANCEL.
        holder.lastResult = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AF_TRIGGER, CaptureResult.CONTROL_AF_TRIGGER_START).build();
        Camera2AutoFocusAction action = new Camera2AutoFocusAction();
        action.start(holder);

        assertArrayEquals(new MeteringRectangle[]{new MeteringRectangle(new Rect(0, 0, 400, 300), 0)},
                holder.builder.get(CaptureRequest.CONTROL_AF_REGIONS));
        assertEquals((Integer) CaptureRequest.CONTROL_AF_TRIGGER_CANCEL, holder.builder.get(CaptureRequest.CONTROL_AF_TRIGGER));
        // Both keys go out in a single apply, and the action completes within start.
        assertEquals(1, holder.applied);
        assertTrue(action.isCompleted());

        // No AF regions and an idle trigger: nothing to set, the builder is not applied.
        Holder idle = new Holder();
        idle.lastResult = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AF_TRIGGER, CaptureResult.CONTROL_AF_TRIGGER_IDLE).build();
        new Camera2AutoFocusAction().start(idle);
        assertNull(idle.builder.get(CaptureRequest.CONTROL_AF_REGIONS));
        assertEquals(0, idle.applied);
    }

    @Test
    public void gestureValueIsClampedAndKeptWithinTolerance() {
        float[] raw = new float[1];
        // computeRaw is overridden so the test controls the raw value that clampWithTolerance
        // works on.
        GestureFinder finder = new GestureFinder(new GestureFinder.GestureCallback() { }, 2) {
            @Override
            public float computeRaw(float currentValue, float minValue, float maxValue) {
                return raw[0];
            }
        };
        raw[0] = 3f;
        // A raw value of 3 is above the maximum of 1, so it is clamped to 1.
        assertEquals(1f, finder.clampWithTolerance(0.5f, 0f, 1f), 0f);
        raw[0] = 0.505f;
        // A raw value of 0.505 differs from the current 0.5 by less than the tolerance, so the
        // current value is kept.
        assertEquals(0.5f, finder.clampWithTolerance(0.5f, 0f, 1f), 0f);
        raw[0] = 0.52f;
        // A raw value of 0.52 is far enough from 0.5 to be returned as is.
        assertEquals(0.52f, finder.clampWithTolerance(0.5f, 0f, 1f), 0f);
    }

    @Test
    public void fullScreenQuadDrawsItsStripAndReportsGlErrors() {
        RecordingGLES20.draws.clear();
        FullScreenQuad quad = new FullScreenQuad();
        quad.draw();
        assertEquals(1, RecordingGLES20.draws.size());
        // A single strip of four vertices starting at index 0 covers the screen quad.
        assertArrayEquals(new int[]{GLES20.GL_TRIANGLE_STRIP, 0, 4}, RecordingGLES20.draws.get(0));

        // Any error code reported after the draw makes draw throw. The finally block restores
        // no-error for the later tests.
        RecordingGLES20.error = GLES20.GL_INVALID_OPERATION;
        try {
            assertThrows(RuntimeException.class, quad::draw);
        } finally {
            RecordingGLES20.error = GLES20.GL_NO_ERROR;
        }
    }

    @Test
    public void changeListenerResetsTheNewViewAndFinishesItsChange() {
        List<String> calls = new ArrayList<>();
        FadeInAnimator animator = new FadeInAnimator() {
            // The recording overrides show that the listener calls both start and finish with
            // oldItem false, that is, for the new item.
            @Override public void onChangeStarting(RecyclerView.ViewHolder item, boolean oldItem) { calls.add("start " + oldItem); }
            @Override public void onChangeFinished(RecyclerView.ViewHolder item, boolean oldItem) { calls.add("end " + oldItem); }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        // A non-zero translation that the listener must reset when the animation ends.
        view.setTranslationX(30f);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) { };
        ItemChangeAnimatorListener listener =
                new ItemChangeAnimatorListener(animator, new ChangeInfo(holder), ViewCompat.animate(view), view);
        listener.onAnimationStart(view);
        listener.onAnimationEnd(view);

        // onAnimationEnd has reset the translation to 0.
        assertEquals(0f, view.getTranslationX(), 0f);
        assertEquals(List.of("start false", "end false"), calls);
        // Once its change has finished, the animator has nothing left running.
        assertFalse(animator.isRunning());
    }

    @Test
    public void dateColumnReadsAndWritesEpochMillis() {
        DateColumnConverter converter = new DateColumnConverter();
        // One row holds a millis value and one holds null, so both branches of getFieldValue are
        // checked.
        try (MatrixCursor cursor = new MatrixCursor(new String[]{"time"})) {
            cursor.addRow(new Object[]{1234L});
            cursor.addRow(new Object[]{null});
            cursor.moveToFirst();
            assertEquals(new Date(1234L), converter.getFieldValue(cursor, 0));
            cursor.moveToNext();
            assertNull(converter.getFieldValue(cursor, 0));
        }
        // toDatabaseValue gives back the epoch millis, and null maps to null.
        assertEquals(5L, converter.toDatabaseValue(new Date(5L)));
        assertNull(converter.toDatabaseValue(null));
    }
}
