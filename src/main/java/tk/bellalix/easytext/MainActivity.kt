/*
 * Hosts the app's navigation screen and drives ad consent. onCreate inflates the layout, wires the
 * toolbar to the nav controller, stores the consent manager and starts gathering consent. If ads
 * can already be requested, it launches the consent flow, and an atomic flag limits that flow to
 * one run. The options menu shows the privacy item only when it is required, and lifecycle
 * callbacks pass through to the optional ad view.
 */
package tk.bellalix.easytext

import consent.ConsentCallback
import consent.ConsentFlow
import consent.ConsentManager

import app.ui.text.ViewHelper

import listener.ConsentListener

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    lateinit var binding: ViewHelper

    /**
     * Nullable ad view that is paused, resumed and destroyed alongside the activity; every call is
     * null-safe.
     */
    var lifecycleHandler: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the inflated views.
        setTheme(R.style.Base_Theme_EasyText)
        super.onCreate(savedInstanceState)
        binding = ViewHelper.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = (binding.delegate as Toolbar).apply { setSupportActionBar(this) }
        val navHostFragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        val navController = navHostFragment.navController
        // Built from the graph, so the start destination counts as top-level and shows no up
        // arrow.
        val appBarConfiguration =
            AppBarConfiguration.Builder(navController.graph).build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        ConsentManager.getInstance(applicationContext).apply {
            // Assigned before any read, because the check below and the menu callbacks use this
            // lateinit field and would throw if it were unset.
            consentManager = this
            gatherConsent(this@MainActivity, ConsentListener(this@MainActivity))
        }
        consentManager.let {
            // Consent may already allow ads from an earlier session, so the flow starts here
            // without waiting for the listener.
            if (it.consentInformation.canRequestAds()) startConsentFlow()
        }
    }

    // Guards against starting the flow more than once.
    val consentRequested = AtomicBoolean(false)

    fun startConsentFlow() {
        // getAndSet returns the previous value: the first caller sees false and continues, and
        // every later caller returns at once.
        if (consentRequested.getAndSet(true)) return
        // Uses a standalone scope on the IO dispatcher, so the job is not cancelled with the
        // activity.
        CoroutineScope(Dispatchers.IO).launch {
            ConsentFlow.execute(this@MainActivity)
        }
    }

    lateinit var consentManager: ConsentManager

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Visibility is recomputed on every prepare, so the item follows the current requirement
        // status.
        menu?.findItem(R.id.privacy_options)
            ?.isVisible = consentManager.consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.options, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Forces onPrepareOptionsMenu to run again, refreshing the privacy item after consent may
        // have changed.
        invalidateOptionsMenu()
        lifecycleHandler?.resume()
    }

    override fun onPause() {
        lifecycleHandler?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        lifecycleHandler?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.privacy_options -> {
            consentManager.showPrivacyOptionsForm(
                this, ConsentCallback(1, this)
            )
            // Returning true marks the selection as handled.
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
