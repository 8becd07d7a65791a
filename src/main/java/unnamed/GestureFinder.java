package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.gesture.Gesture;

/**
 * 手势查找的基类，持有当前手势及触摸点坐标。
 */
public abstract class GestureFinder {

    public boolean tracking;

    @VisibleForTesting
    public Gesture gesture;

    /**
     * 当前手势的坐标。
     * 可以是一个、两个手指或更多 手指，根据实现。
     */
    public PointF[] pointers;

    public interface GestureCallback {

    }

    /**
     * 构造一个新的检测器。
     *
     * @param gestureCallback 手势回调
     * @param pointersCount   此检测器将处理的触摸指针数量
     */
    public GestureFinder(@NonNull GestureCallback gestureCallback, int pointersCount) {
        pointers = new PointF[pointersCount];
        for (int i = 0; i < pointersCount; i++) {
            pointers[i] = new PointF(0f, 0f);
        }
    }

    /**
     * 计算原始的新值。
     *
     * @param currentValue 当前的值
     * @param minValue     范围下限
     * @param maxValue     范围上限
     * @return 未经限制的新值
     */
    public abstract float computeRaw(float currentValue, float minValue, float maxValue);

    /**
     * 调用 computeRaw，并将结果限制在 [minValue, maxValue] 内。
     *
     * @param currentValue 当前值
     * @param minValue     范围下限
     * @param maxValue     范围上限
     * @return 新值；与当前值足够接近时返回当前值
     */
    public final float clampWithTolerance(float currentValue, float minValue, float maxValue) {
        float raw = computeRaw(currentValue, minValue, maxValue);
        if (raw < minValue) raw = minValue;
        if (raw > maxValue) raw = maxValue;

        // 变化小于容差时保持当前值不变
        float range = maxValue - minValue;
        float tolerance = range / 50.0F / 2.0F;
        if (raw >= currentValue - tolerance && raw <= currentValue + tolerance) {
            return currentValue;
        }
        return raw;
    }

}
