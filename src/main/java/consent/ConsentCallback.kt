package consent

import consentui.FormDismissListener
import tk.bellalix.easytext.MainActivity

/**
 * Kind 1: the privacy options form has closed; the options menu is built again for the status now.
 */
class ConsentCallback(val kind: Int, val activity: MainActivity) : FormDismissListener {
    /**
     * error is ignored, so the menu is rebuilt whether the form closed normally or failed.
     */
    override fun onConsentFormDismissed(error: Any?) {
        activity.invalidateOptionsMenu()
    }
}
