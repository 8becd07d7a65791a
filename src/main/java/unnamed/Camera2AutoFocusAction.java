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

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2AutoFocusAction extends
        MeteringRegionController {

    public final static CameraLogger LOG = new CameraLogger(Camera2AutoFocusAction.class.getSimpleName());


    public Camera2AutoFocusAction() {
        super(true);
    }

    @Override
    public void applyMetering(@NonNull CameraActionHolder cameraEngine,
                                 @Nullable MeteringRectangle region) {
        int maxCount = readCharacteristic(
                CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        boolean dirty = false;
        if (region != null && maxCount > 0) {
            ((Camera2Session)cameraEngine).requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS,
                    new MeteringRectangle[]{region}
            );
            dirty = true;
        }

        // If the last request started an autofocus scan, cancel it.
        Integer lastTrigger = ((Camera2Session)cameraEngine).lastResult == null ? null : ((Camera2Session)cameraEngine).lastResult.get(CaptureResult.CONTROL_AF_TRIGGER);
        LOG.o0o00OOO(2, "onStarted:", "last focus trigger is", lastTrigger);
        if (lastTrigger != null && lastTrigger == CaptureResult.CONTROL_AF_TRIGGER_START) {
            ((Camera2Session)cameraEngine).requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            dirty = true;
        }

        if (dirty) {
            ((Camera2Session)cameraEngine).applyBuilder();
        }
        setState(Integer.MAX_VALUE);
    }
}
