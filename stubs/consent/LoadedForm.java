package consent;

import android.app.Activity;

import consentui.FormDismissListener;

/**
 * Stand-in for a loaded consent form: it has no screen here, so showing it counts the showing and
 * ends at once, without error.
 */
public final class LoadedForm {
    public static int timesShown;

    public void show(Activity activity, FormDismissListener listener) {
        timesShown++;
        listener.onConsentFormDismissed(null);
    }
}
