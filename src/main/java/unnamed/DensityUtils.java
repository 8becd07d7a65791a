/*
 * dp2px converts density-independent pixels to whole pixels through the utility library's
 * SizeUtils.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
