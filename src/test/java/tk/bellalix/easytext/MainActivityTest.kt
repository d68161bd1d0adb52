/*
 * Robolectric tests of the app's first screen under two preset consent states, checking the
 * toolbar's privacy options item and whether consent was requested. Each test calls consent before
 * startApp, so the status is already in place when the app starts, and use closes what startApp
 * returns.
 */
package tk.bellalix.easytext

import androidx.appcompat.widget.Toolbar
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import consent.LoadedForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.screen
import testing.startApp
import testing.waitUntil
import tk.bellalix.easytext.lista.Lista

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Presets the consent state the app will find: whether ads may be requested, and whether
     * privacy options are required.
     */
    private fun consent(canRequestAds: Boolean, status: PrivacyOptionsRequirementStatus) =
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setStatus(canRequestAds, status)

    @Test
    fun startsOnTheListBelowItsToolbarWithoutAdsOrPrivacyOptions() {
        consent(false, PrivacyOptionsRequirementStatus.UNKNOWN)
        startApp().use {
            val activity = it.get()
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
            assertEquals("Pages", toolbar.title)
            assertTrue(activity.screen is Lista)
            // The menu can be built after the activity starts, so the test waits for the item to
            // exist before reading its visibility.
            waitUntil { toolbar.menu.findItem(R.id.privacy_options) != null }
            assertFalse(toolbar.menu.findItem(R.id.privacy_options).isVisible)
            assertFalse(activity.consentRequested.get())
        }
    }

    @Test
    fun privacyOptionsShowWhileRequiredAndOpenTheForm() {
        consent(true, PrivacyOptionsRequirementStatus.REQUIRED)
        startApp().use {
            val activity = it.get()
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
            waitUntil { toolbar.menu.findItem(R.id.privacy_options)?.isVisible == true }
            assertTrue(activity.consentRequested.get())
            // The count is compared with its value just before the click, so form shows from
            // earlier in the run do not affect the check.
            val shown = LoadedForm.timesShown
            shadowOf(activity).clickMenuItem(R.id.privacy_options)
            assertEquals(shown + 1, LoadedForm.timesShown)
        }
    }
}
