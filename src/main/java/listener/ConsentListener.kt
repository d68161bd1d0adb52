package listener

import tk.bellalix.easytext.MainActivity

/**
 * Hears that consent gathering is done: starts the ads flow once consent allows it, and rebuilds
 * the options menu, whose privacy item follows the status.
 */
class ConsentListener(val activity: MainActivity) {
    /**
     * error is ignored. The menu is rebuilt even when ads can't be requested, so the privacy item
     * follows the status.
     */
    fun onConsentGathered(error: Any?) {
        if (activity.consentManager.consentInformation.canRequestAds()) {
            activity.startConsentFlow()
        }
        activity.invalidateOptionsMenu()
    }
}
