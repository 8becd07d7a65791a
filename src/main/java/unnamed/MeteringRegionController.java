/*
 * A base camera action that, when started, builds an optional metering region and passes it to the
 * subclass through applyMetering. When meteringEnabled is true, the region covers the active
 * sensor area read from SENSOR_INFO_ACTIVE_ARRAY_SIZE with don't-care weight. When it is false,
 * the subclass receives null.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.action.BaseAction;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class MeteringRegionController extends BaseAction {

    // 是否以传感器有效区域生成测光矩形
    public boolean meteringEnabled;

    public MeteringRegionController(boolean meteringEnabled) {
        this.meteringEnabled = meteringEnabled;
    }

    /**
     * The region argument is null whenever metering is disabled, so implementations must handle a
     * missing region.
     */
    public abstract void applyMetering(@NonNull ActionHolder cameraController, @Nullable MeteringRectangle modifiedRegion);

    @Override
    public final void onStart(@NonNull ActionHolder cameraController) {

        MeteringRectangle meteringRectangle = null;
        // An empty Rect is given to readCharacteristic as the default value for the active array
        // size.
        if (this.meteringEnabled) {
            // 获取有效的区域
            Rect activeSensorRect = readCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());
            meteringRectangle = new MeteringRectangle(activeSensorRect, MeteringRectangle.METERING_WEIGHT_DONT_CARE);
        }

        applyMetering(cameraController, meteringRectangle);
    }
}
