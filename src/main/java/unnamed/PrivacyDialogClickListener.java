/*
 * Click handler that accepts a privacy agreement: it dismisses the dialog, tells the dialog's
 * callback that the user agreed, then reports the click to the analytics auto-tracker.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final CompliancePrivacyAgreementDialog dialog;

    public PrivacyDialogClickListener(CompliancePrivacyAgreementDialog compliancePrivacyAgreementDialog) {
        this.dialog = compliancePrivacyAgreementDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        CompliancePrivacyAgreementDialog.DialogCallback callback = this.dialog.callback;
        // With no callback set, the click only dismisses and tracks.
        if (callback != null) {
            callback.onAgree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
