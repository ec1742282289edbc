/*
 * Loads one native ad through the Kakao AdFit SDK and renders it into a layout inflated inside a
 * weakly held container. load builds a request with the info icon at top right and video autoplay
 * on Wi-Fi only, then a new loader calls back through AdfitLoadListener. onAdLoaded2 clears
 * loading and sets lastLoadTime before renderAd inflates the layout, adds it and binds the ad to
 * its views. The binder is kept weakly so destroy can unbind it before emptying the container.
 * pause and resume do nothing.
 */
package com.zenderia.app.ad.support

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.PromptCounter
import com.kakao.adfit.ads.na.AdFitAdInfoIconPosition
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdLayout
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.ads.na.AdFitNativeAdRequest
import com.kakao.adfit.ads.na.AdFitNativeAdView
import com.kakao.adfit.ads.na.AdFitVideoAutoPlayPolicy
import java.lang.ref.WeakReference

class AdSequentialMainSmallNativeAdfit(
    parent: ViewGroup,
    id: String
) : AdSequence() {

    private val slotId: String = id
    private var containerRef: WeakReference<ViewGroup> = WeakReference(parent)
    private var bindingRef: WeakReference<AdFitNativeAdBinder>? = null
    private var destroyed = false
    private var loading = false
    private var lastLoadTime = 0L

    override fun isDestroyed(): Boolean = destroyed

    override fun destroy() {
        setDestroyed(true)

        bindingRef?.get()?.let {
            it.unbind()
            bindingRef?.clear()
            bindingRef = null
        }

        containerRef.get()?.let { container ->
            container.removeAllViews()
            containerRef.clear()
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun load() {
        if (isDestroyed()) return
        if (loading) return
        val now = System.currentTimeMillis()
        // Same 2-second throttle as the other sequences: a call 1,500 ms after the last loaded ad
        // returns without making a request.
        if (kotlin.math.abs(now - lastLoadTime) < 2000) return
        loading = true

        val container = containerRef.get() ?: return
        AdContainerHelper.prepare(container)

        val adRequest = AdFitNativeAdRequest.Builder()
            .setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_TOP)
            .setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.WIFI_ONLY)
            .build()

        // The loader is local to this call; its results reach the sequence only through the weakly
        // held listener.
        val loader = AdFitNativeAdLoader.create(container.context, slotId)
        loader.loadAd(adRequest, AdfitLoadListener(this))
    }

    private fun renderAd(binder: AdFitNativeAdBinder) {
        val container = containerRef.get()
        // After destroy, or once the container is collected, the binder is dropped without binding
        // or adding a view.
        if (!isDestroyed() && (container != null)) {
            val adView = LayoutInflater.from(container.context)
                .inflate(R.layout.ad_adfit_small_block_rectangle_customview, container, false)
            // Views are added and bound only when the inflated root is an AdFitNativeAdView;
            // otherwise nothing is shown, although loading was already cleared.
            if (adView is AdFitNativeAdView) {
                val adHeight = ViewUtils.getResourceSize(R.integer.app_banner_ad_height2)
                container.addView(
                    adView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    when (adHeight > 0) {
                        true -> adHeight
                        else -> ViewUtils.dpToPx(75)
                    }
                )
                // Stored only once the view is in the container, so destroy unbinds only binders
                // that reached this point.
                bindingRef = WeakReference(binder)

                adView.apply {
                    val nativeAdLayout: AdFitNativeAdLayout = AdFitNativeAdLayout
                        .Builder(this)
                        .setTitleView(findViewById(R.id.adfit_title))
                        .setProfileIconView(findViewById(R.id.adfit_profile_icon))
                        .setProfileNameView(findViewById(R.id.adfit_profile_name))
                        .setMediaView(findViewById(R.id.adfit_media))
                        .setCallToActionButton(findViewById(R.id.adfit_call_to_action))
                        .build()

                    binder.bind(nativeAdLayout)
                }

                PromptCounter.INSTANCE.reset()
            }
        }
    }

    override fun setDestroyed(isDestroyed: Boolean) {
        destroyed = isDestroyed
    }

    fun onLoadError(error: String) {
        loading = false
        if (isDestroyed()) return
        notifyLoadFailed("AdFitNative ads failed: $error")
    }

    fun onAdLoaded2(binder: AdFitNativeAdBinder) {
        // The throttle window starts when the ad arrives, even if renderAd then shows nothing.
        loading = false
        lastLoadTime = System.currentTimeMillis()
        renderAd(binder)
    }

    private class AdfitLoadListener(adSequence: AdSequentialMainSmallNativeAdfit) : AdFitNativeAdLoader.AdLoadListener {
        val adSequenceRef: WeakReference<AdSequentialMainSmallNativeAdfit> = WeakReference(adSequence)

        override fun onAdLoaded(binder: AdFitNativeAdBinder) {
            adSequenceRef.get()?.onAdLoaded2(binder)
        }

        override fun onAdLoadError(error: Int) {
            // The integer error code is turned into text for the failure message.
            adSequenceRef.get()?.onLoadError(error.toString())
        }

    }
}
