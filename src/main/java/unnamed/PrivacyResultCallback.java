package unnamed;

/** The callback the startup flow hands to its privacy dialog; the dialog answers through onResult. */
public interface PrivacyResultCallback extends PrivacyCheck.Request.Callback {
}
