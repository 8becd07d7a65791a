/*
 * Applies autofocus metering in one pass. It sets the AF region when the device supports any,
 * cancels an autofocus scan started by the previous request, and applies the builder only when
 * something changed. It then marks the action completed.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.engine.action.ActionHolder;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2AutoFocusAction extends
        MeteringRegionController {

    public final static CameraLogger LOG = CameraLogger.create(Camera2AutoFocusAction.class.getSimpleName());


    public Camera2AutoFocusAction() {
        super(true);
    }

    @Override
    public void applyMetering(@NonNull ActionHolder cameraEngine,
                                 @Nullable MeteringRectangle region) {
        // Defaults to 0 when the characteristic is absent, which skips setting a region.
        int maxCount = readCharacteristic(
                CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        boolean dirty = false;
        // A single region is passed in a one-element array, even when the device allows more.
        if (region != null && maxCount > 0) {
            cameraEngine.getBuilder(this).set(CaptureRequest.CONTROL_AF_REGIONS,
                    new MeteringRectangle[]{region}
            );
            dirty = true;
        }

        // If the last request started an autofocus scan, cancel it.
        Integer lastTrigger = cameraEngine.getLastResult(this) == null ? null : cameraEngine.getLastResult(this).get(CaptureResult.CONTROL_AF_TRIGGER);
        LOG.w("onStarted:", "last focus trigger is", lastTrigger);
        // Only a START trigger is cancelled; a missing last result or any other trigger value is
        // left as it is.
        if (lastTrigger != null && lastTrigger == CaptureResult.CONTROL_AF_TRIGGER_START) {
            cameraEngine.getBuilder(this).set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            dirty = true;
        }

        // Skips resubmitting the request when neither the region nor the trigger changed.
        if (dirty) {
            cameraEngine.applyBuilder(this);
        }
        // Completes at once, without waiting for a focus result.
        setState(STATE_COMPLETED);
    }
}
