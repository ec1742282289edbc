/*
 * Wraps the AdPie SDK's AdView as a banner source. BannerSequence creates the view once, adds it
 * to the container and calls loadBanner. The view's listener passes a loaded ad to onBannerLoaded
 * and an error code to onBannerFailed, which the base class ignores after destroy.
 */
package com.zenderia.app.ad.support

import android.content.Context
import android.view.ViewGroup
import com.gomfactory.adpie.sdk.AdView

/** An AdPie banner. */
class AdPieBanner(parent: ViewGroup, private val unitId: String) : BannerSequence<AdView>(parent) {
    override fun createBanner(context: Context) = AdView(context).apply {
        setSlotId(unitId)
        setAdListener(object : AdView.AdListener {
            override fun onAdLoaded() = onBannerLoaded()

            override fun onAdFailedToLoad(errorCode: Int) = onBannerFailed("AdPie", errorCode)

            override fun onAdClicked() = Unit
        })
    }

    override fun loadBanner(banner: AdView) = banner.load()

    override fun destroyBanner(banner: AdView) = banner.destroy()

    override fun pause() = Unit

    override fun resume() = Unit
}
