/*
 * Wraps the Cauly SDK's CaulyAdView as a banner source. The base class creates the view, adds it
 * to the container and calls loadBanner. The listener reports a received ad, or an error code,
 * back to the base class.
 */
package com.zenderia.app.ad.support

import android.content.Context
import android.view.ViewGroup
import com.fsn.cauly.CaulyAdInfoBuilder
import com.fsn.cauly.CaulyAdView
import com.fsn.cauly.CaulyAdViewListener

/** A Cauly banner; the unit id is the Cauly app code. */
class CaulyBanner(parent: ViewGroup, private val unitId: String) : BannerSequence<CaulyAdView>(parent) {
    override fun createBanner(context: Context) = CaulyAdView(context).apply {
        setAdInfo(CaulyAdInfoBuilder(unitId).build())
        setAdViewListener(object : CaulyAdViewListener {
            override fun onReceiveAd(adView: CaulyAdView, isChargeableAd: Boolean) = onBannerLoaded()

            override fun onFailedToReceiveAd(adView: CaulyAdView, errorCode: Int, errorMessage: String?) =
                onBannerFailed("Cauly", errorCode)
        })
    }

    /**
     * Runs only once per view, because BannerSequence.load returns early while a banner view
     * exists.
     */
    override fun loadBanner(banner: CaulyAdView) = banner.reload()

    override fun destroyBanner(banner: CaulyAdView) = banner.destroy()

    override fun pause() {
        bannerView?.pause()
    }

    override fun resume() {
        bannerView?.resume()
    }
}
