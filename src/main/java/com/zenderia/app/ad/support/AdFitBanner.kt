/*
 * Puts a Kakao AdFit banner into a slot through the BannerSequence hooks. createBanner builds and
 * wires the view, and loadBanner asks for an ad. destroyBanner, pause and resume pass straight
 * through to the SDK view.
 */
package com.zenderia.app.ad.support

import android.content.Context
import android.view.ViewGroup
import com.kakao.adfit.ads.AdListener
import com.kakao.adfit.ads.ba.BannerAdView

/** A Kakao AdFit banner. */
class AdFitBanner(parent: ViewGroup, private val unitId: String) : BannerSequence<BannerAdView>(parent) {
    override fun createBanner(context: Context) = BannerAdView(context).apply {
        setClientId(unitId)
        setAdListener(object : AdListener {
            override fun onAdLoaded() = onBannerLoaded()

            // The "AdFit" label and the SDK's error code go to the base failure hook; clicks are
            // ignored.
            override fun onAdFailed(errorCode: Int) = onBannerFailed("AdFit", errorCode)

            override fun onAdClicked() = Unit
        })
    }

    override fun loadBanner(banner: BannerAdView) = banner.loadAd()

    override fun destroyBanner(banner: BannerAdView) = banner.destroy()

    override fun pause() {
        // bannerView may be null, in which case pause and resume do nothing.
        bannerView?.pause()
    }

    override fun resume() {
        bannerView?.resume()
    }
}
