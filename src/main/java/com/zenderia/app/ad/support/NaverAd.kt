/*
 * Builds a Naver GFP banner whose ad unit and custom parameters come from a NaverAdRequest, and
 * hands it to BannerSequence, which adds it to the container and starts the load. An observer on
 * the owner's lifecycle calls destroy when the owner is destroyed. That releases the view, and the
 * base class then ignores any later listener callbacks.
 */
package com.zenderia.app.ad.support

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.BannerAdListener
import com.naver.gfpsdk.GfpBannerAdView
import com.naver.gfpsdk.GfpError
import com.zenderia.app.ad.naver.NaverAdRequest

/**
 * A Naver GFP banner for the page the request describes. It ends with its owner's lifecycle.
 */
class NaverAd(
    owner: LifecycleOwner,
    parent: ViewGroup,
    private val request: NaverAdRequest,
) : BannerSequence<GfpBannerAdView>(parent) {
    /**
     * Registered at construction, so destroy runs on the owner's ON_DESTROY even if load never
     * ran; with no view yet, destroy only marks the source and clears the container reference.
     */
    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = destroy()
        })
    }

    override fun createBanner(context: Context): GfpBannerAdView {
        // The request's type is used as the ad unit id, and a null fallback is sent as an empty
        // custom parameter rather than left out.
        val param = AdParam.Builder()
            .setAdUnitId(request.type)
            .addCustomParam("id", request.id)
            .addCustomParam("gid", request.gid)
            .addCustomParam("no", request.no)
            .addCustomParam("subject", request.subject)
            .addCustomParam("sdk", request.sdk)
            .addCustomParam("fallback", request.fallback?.name.orEmpty())
            .build()
        return GfpBannerAdView(context, param).apply {
            setAdListener(object : BannerAdListener() {
                override fun onAdLoaded(adView: GfpBannerAdView) = onBannerLoaded()

                override fun onError(adView: GfpBannerAdView, error: GfpError) =
                    onBannerFailed("Naver", error.errorMessage)
            })
        }
    }

    override fun loadBanner(banner: GfpBannerAdView) = banner.loadAd()

    override fun destroyBanner(banner: GfpBannerAdView) = banner.destroy()

    override fun pause() = Unit

    override fun resume() = Unit
}
