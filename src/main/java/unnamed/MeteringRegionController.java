package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class MeteringRegionController extends je1 {

    // 是否以传感器有效区域生成测光矩形
    public boolean meteringEnabled;

    public MeteringRegionController(boolean meteringEnabled) {
        this.meteringEnabled = meteringEnabled;
    }

    public abstract void applyMetering(@NonNull he1 cameraController, @Nullable MeteringRectangle modifiedRegion);

    @Override
    public final void o0O0OooO(@NonNull he1 cameraController) {
        this.oO0000Oo = cameraController;

        MeteringRectangle meteringRectangle = null;
        if (this.meteringEnabled) {
            // 获取有效的区域
            Rect activeSensorRect = o0oo00Oo(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());
            meteringRectangle = new MeteringRectangle(activeSensorRect, 0);
        }

        applyMetering(cameraController, meteringRectangle);
    }
}
