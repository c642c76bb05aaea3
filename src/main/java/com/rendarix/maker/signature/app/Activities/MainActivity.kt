/*
 * Serves as the home screen: four buttons open the auto-sign, manual-sign, saved-signs and
 * sign-on-documents screens, a side drawer offers rate, share, privacy, more-apps and feedback
 * links, and Back shows an exit dialog. Navigation is gated by interstitial ads along two paths.
 * Auto and add sign use a MaxInterstitialAd owned here, and its listener callbacks on this
 * activity open the target screen after the ad is hidden. Manual and saved sign go through
 * AddInitilizer. The action field is the shared state that links a click to the later callback
 * deciding which screen to open. createInterstitialAd runs in onCreate before any click can
 * happen, because the click handlers dereference interstitialAd with !!.
 */
package com.rendarix.maker.signature.app.Activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.navigation.NavigationView
import com.module.ads.AddInitilizer
import com.rendarix.maker.signature.app.R
import com.rendarix.maker.signature.app.databinding.ActivityMainBinding
import com.rendarix.maker.signature.app.databinding.CustomDialogueBinding

import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, MaxAdListener {
    private lateinit var binding: ActivityMainBinding
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Counts consecutive load failures. It is reset to zero in onAdLoaded and used as the exponent
     * for the retry delay in onAdLoadFailed.
     */
    private var retryAttempt = 0
    /**
     * Carries the delayed reload posts from onAdLoadFailed; onDestroy clears its queue.
     */
    private val handler = Handler()
    lateinit var addInitilizer: AddInitilizer
    private var adView: MaxAdView? = null
    /**
     * Records the last pressed button ("autosign", "manualsign", "savedsign" or "addsign"), so
     * callbacks that fire after an ad closes know which screen to open.
     */
    var action=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adOnClick callback opens ManualSignActivity or SavedSignsActivity according to
        // action and does nothing for any other value, mirroring what onAdHidden does for the
        // other two actions.
        addInitilizer = AddInitilizer(this, this@MainActivity,
            adOnClick = {
                if (action.equals("manualsign")) {
                    val intent = Intent(this, ManualSignActivity::class.java)
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                }else if (action.equals("savedsign")) {
                    val intent = Intent(this, SavedSignsActivity::class.java)
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                }
            })
        // Selects MAX mediation before initialising the SDK. The completion callback is empty, so
        // nothing waits on initialisation and the interstitial is requested right away.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.initializeSdk(
            this
        ) {
        }
        createInterstitialAd()

        val bannerContainer = binding.appbarLayout.bannerContainer
        addInitilizer.loadBanner(bannerContainer)
        binding.appbarLayout.autoSign.setOnClickListener {
            action="autosign"
            // If an interstitial is loaded it is shown, and navigation is deferred to onAdHidden,
            // which reads the action set just above; otherwise the screen opens at once.
            if (interstitialAd!!.isReady) {
                interstitialAd!!.showAd()
            }
            else {
                val intent = Intent(this, AutoSignActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(intent)
            }
        }
        binding.appbarLayout.manualSign.setOnClickListener {
            action="manualsign"
           // When showInterstailAdd returns true the screen is not opened here, leaving that to
           // the adOnClick callback, which is keyed on action.
           if (!addInitilizer.showInterstailAdd()){
               val intent = Intent(this, ManualSignActivity::class.java)
               overridePendingTransition(0, 0)
               startActivity(intent)
           }
        }
        binding.appbarLayout.savedSign.setOnClickListener {
            action="savedsign"
            // Same pattern as manual sign; action is set to savedsign so the adOnClick callback
            // picks SavedSignsActivity.
            if (!addInitilizer.showInterstailAdd()){
                val intent = Intent(this, SavedSignsActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(intent)
            }
        }
        binding.appbarLayout.addSign.setOnClickListener {
            action="addsign"
            // Uses this activity's own interstitial like auto sign; onAdHidden matches "addsign"
            // to open SignOnDocsActivity.
            if (interstitialAd!!.isReady) {
                interstitialAd!!.showAd()
            }else {
                val intent = Intent(this, SignOnDocsActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(intent)
            }
        }
        binding.appbarLayout.drawer.setOnClickListener {
            binding.drawerLayout.openDrawer(
                 GravityCompat.START
                    )
        }
        customizeDrawer()
        binding.navView.setNavigationItemSelectedListener(this)

    }

    private fun customizeDrawer(){
        // All four styling calls target the start-side drawer of the layout type used by this
        // binding.
        binding.drawerLayout.setViewRotation(GravityCompat.START, 8.0f)
        binding.drawerLayout.setViewElevation(GravityCompat.START, 20.0f)
        binding.drawerLayout.setContrastThreshold(3.0f)
        binding.drawerLayout.setRadius(GravityCompat.START, 20.0f)
    }
    override fun onBackPressed() {

        // Back first closes an open drawer; only when the drawer is closed does it show the exit
        // dialog instead of finishing the activity.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            val dialogbinding = CustomDialogueBinding.inflate(
                layoutInflater
            )
            dialog.setContentView(dialogbinding.root)
            val window = dialog.window
            // A transparent window background lets the inflated layout define the dialog's visible
            // shape, and the layout call stretches it to full width with a height that fits its
            // content.
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialogbinding.ratenow.setOnClickListener { v: View? ->
                val uri =
                    Uri.parse("market://details?id=" + packageName)
                val goToMarket =
                    Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this, " unable to find market app",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            dialogbinding.exitbtn.setOnClickListener { v: View? ->
                dialog.cancel()
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity, so Exit leaves the app rather than returning to an earlier
                // screen.
                finishAffinity()
            }
            dialogbinding.remindlaterbtn.setOnClickListener { v: View? ->
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Each branch closes the drawer before launching its intent. The ids are compared separately,
     * so one menu item matches at most one branch, and returning true marks every item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.nav_rate) {

            binding.drawerLayout.closeDrawers()
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
            }
        }
        if (id == R.id.nav_privasy) {

            binding.drawerLayout.closeDrawers()
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://privacy-policy.example/privacy.html"))
            startActivity(intent)
        }
        if (id == R.id.nav_share) {
            binding.drawerLayout.closeDrawers()
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            // The shared text is the store web link for this app's package, with a fixed subject
            // line.
            val body = "https://play.google.com/store/apps/details?id=" + packageName
            val subject = "Subject Here"
            share.putExtra(Intent.EXTRA_SUBJECT, subject)
            share.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(Intent.createChooser(share, "Share via"))
        }

        if (id == R.id.nav_more_apps) {
            binding.drawerLayout.closeDrawers()
            val intent = Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"))
            startActivity(intent)

        }
        if (id == R.id.nav_feed_back) {
            binding.drawerLayout.closeDrawers()
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@signapp.example"))
                intent.type = "text/html"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Signature Maker")
                // Restricting the intent to one mail package narrows the chooser to that app. Any
                // exception is caught, and only its stack trace is printed.
                intent.setPackage("com.google.android.gm")
                startActivity(Intent.createChooser(intent, "Send mail"))
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }

        return true
    }
    fun createInterstitialAd() {
        // Created once. The same instance is reloaded after each hide, display failure or load
        // failure, and this activity receives all of its callbacks.
        interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", this)
        interstitialAd!!.setListener(this)
        interstitialAd!!.loadAd()
    }
    override fun onAdLoaded(ad: MaxAd?) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0
    }

    override fun onAdDisplayed(ad: MaxAd?) {

    }

    /**
     * Fires after the user closes the ad. Only the auto and add sign actions navigate here, and
     * the next ad is requested so a later click can show one.
     */
    override fun onAdHidden(ad: MaxAd?) {
        if (action.equals("autosign"))
        {
            val intent = Intent(this, AutoSignActivity::class.java)
            overridePendingTransition(0, 0)
            startActivity(intent)
        }

       if (action.equals("addsign")) {
           val intent = Intent(this, SignOnDocsActivity::class.java)
           overridePendingTransition(0, 0)
           startActivity(intent)
       }
        // Interstitial ad is hidden. Pre-load the next ad.
        interstitialAd!!.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {

    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        handler.postDelayed(Runnable { interstitialAd!!.loadAd() }, delayMillis)
    }

    override fun onDestroy() {
        // Passing null removes every pending retry post, so no reload runs on the ad after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // Interstitial ad failed to display. Load the next ad
        interstitialAd!!.loadAd()
    }
}
