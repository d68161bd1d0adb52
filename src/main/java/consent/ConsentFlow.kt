package consent

import com.google.android.gms.ads.MobileAds
import tk.bellalix.easytext.MainActivity

/**
 * What starts once consent allows ads: the Mobile Ads SDK.
 */
object ConsentFlow {
    fun execute(activity: MainActivity) {
        // Consent is not checked here; the caller decides when ads may start.
        MobileAds.initialize(activity)
    }
}
