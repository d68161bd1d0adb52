package consentui;

/** Stand-in for the consent SDK's form-dismissed listener; error is null when the form closed normally. */
public interface FormDismissListener {
    void onConsentFormDismissed(Object error);
}
