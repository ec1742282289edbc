/*
 * Puts an AdMob banner into a slot through the BannerSequence hooks, using the fixed AdSize.BANNER
 * size. Each load asks adHost for a fresh request, so the targeting keywords come from the factory
 * given at construction.
 */
package com.zenderia.app.ad.support

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.zenderia.app.ad.AdRequestFactory
import android.view.ViewGroup

/** An AdMob banner, requested with the screen's targeting. */
class AdMobBanner(
    parent: ViewGroup,
    private val unitId: String,
    private val adHost: AdRequestFactory,
) : BannerSequence<AdView>(parent) {
    /**
     * AdMob needs the unit id and size set before the first loadAd, so both are set here when the
     * view is created.
     */
    override fun createBanner(context: Context) = AdView(context).apply {
        setAdUnitId(unitId)
        setAdSize(AdSize.BANNER)
        setAdListener(object : AdListener() {
            override fun onAdLoaded() = onBannerLoaded()

            // Passes the "AdMob" label and the error's code to the base failure hook.
            override fun onAdFailedToLoad(error: LoadAdError) = onBannerFailed("AdMob", error.code)
        })
    }

    override fun loadBanner(banner: AdView) = banner.loadAd(adHost.build())

    override fun destroyBanner(banner: AdView) = banner.destroy()

    override fun pause() {
        bannerView?.pause()
    }

    override fun resume() {
        bannerView?.resume()
    }
}
