package consent

import android.app.Activity
import android.content.Context
import app.ui.text.ViewHelper
import com.google.android.ump.ConsentInformation
import listener.ConsentListener
import tk.bellalix.easytext.MainActivity

/**
 * The app's side of the consent SDK: asks for the consent status at start and shows the privacy
 * options form on request.
 */
class ConsentManager private constructor(context: Context) {
    val consentInformation: ConsentInformation = ConsentInformation.getInstance(context)

    // Updates the consent status, then tells the listener that gathering is done.
    fun gatherConsent(activity: Activity, listener: ConsentListener) {
        // The callback always passes null, so the listener never sees an error from this path.
        consentInformation.requestConsentInfoUpdate(activity) { listener.onConsentGathered(null) }
    }

    // Loads the privacy options form and shows it on the activity; callback hears when it closes.
    fun showPrivacyOptionsForm(activity: MainActivity, callback: ConsentCallback) {
        ViewHelper(activity, 3, callback).onFormLoaded(LoadedForm())
    }

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        /**
         * Double-checked locking on the volatile field. The first context passed is the one the
         * process keeps.
         */
        @JvmStatic
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) { instance ?: ConsentManager(context).also { instance = it } }
    }
}
