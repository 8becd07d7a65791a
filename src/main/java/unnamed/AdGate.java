package unnamed;

import android.content.Context;

/** Whether a page shows no ads: while the app is under review. */
public final class AdGate {
    public static boolean shouldSkipAd(Context context) {
        return DateUtils.isReviewMode();
    }
}
