package unnamed;

import android.app.Activity;

/**
 * The start page's startup flow: privacy agreement first (when the page asks for it), then the ad hook and the
 * review ("examine") result. Declining the agreement closes the page.
 */
public abstract class StartupFlow {
    public static final String KEY_PRIVACY_AGREED = "KEY_PRIVACY_AGREED";

    public abstract void onExamineResult(boolean examining);

    public abstract boolean needShowPrivacyDialog();

    public abstract void showPrivacyDialog(PrivacyResultCallback callback);

    public abstract void loadAd();

    public static boolean isPrivacyAgreed() {
        return SpUtils.getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void start(final Activity activity) {
        if (!needShowPrivacyDialog()) {
            proceed();
            return;
        }
        showPrivacyDialog(new PrivacyResultCallback() {
            @Override
            public void onResult(boolean agreed) {
                SpUtils.putBoolean(KEY_PRIVACY_AGREED, agreed);
                if (agreed) {
                    proceed();
                } else {
                    activity.finish();
                }
            }
        });
    }

    private void proceed() {
        loadAd();
        onExamineResult(DateUtils.isReviewMode());
    }
}
