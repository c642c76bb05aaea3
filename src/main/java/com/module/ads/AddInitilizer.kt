/*
 * Loads one interstitial ad as soon as the object is built and registers itself as that ad's
 * listener, so MAX SDK callbacks come back into this class. Banners are made separately, one per
 * call to loadBanner. showInterstailAdd shows the ad only if it has finished loading. When the ad
 * is closed, the caller's callback runs and another interstitial is requested, so one is loading
 * again before the next show.
 */
package com.module.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd

// Banner and interstitial ads through AppLovin MAX; adOnClick runs when a shown interstitial is closed.
class AddInitilizer(
    private val context: Context,
    private val activity: Activity,
    private val adOnClick: () -> Unit
) : MaxAdListener {
    /**
     * One interstitial object serves every show; it is loaded again after each hide or failed
     * display instead of being built anew.
     */
    private val interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", activity)

    init {
        // The listener is set before the first load, so every callback from that load reaches this
        // object.
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    fun loadBanner(bannerContainer: FrameLayout) {
        val adView = MaxAdView("YOUR_AD_UNIT_ID", activity)
        // 50 dp in pixels, e.g. at density 2.0 the banner is 100 px tall and as wide as its
        // container.
        val height = (50 * context.resources.displayMetrics.density).toInt()
        adView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        bannerContainer.addView(adView)
        adView.loadAd()
    }

    // Shows the interstitial if one is ready; false tells the caller to go on without an ad.
    fun showInterstailAdd(): Boolean {
        if (!interstitialAd.isReady) {
            return false
        }
        interstitialAd.showAd()
        return true
    }

    override fun onAdHidden(ad: MaxAd?) {
        // The caller goes on first, then the next ad is requested so isReady can become true
        // again.
        adOnClick()
        interstitialAd.loadAd()
    }

    override fun onAdLoaded(ad: MaxAd?) {
    }

    override fun onAdDisplayed(ad: MaxAd?) {
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    /**
     * Nothing is done here, so isReady stays false and showInterstailAdd returns false.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // Without this reload, a failed show would leave no ad to load for later calls.
        interstitialAd.loadAd()
    }
}
