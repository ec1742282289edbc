/*
 * Loads one native ad through the AdPie SDK and adds the view the SDK returns to a weakly held
 * container. load builds a view binder for the small layout, creates a NativeAd and starts it.
 * AdPieListener holds this sequence weakly and forwards results to onAdReceived or onLoadFailed.
 * The same loading flag and 2-second throttle as the AdMixer sequence gate load. pause and resume
 * do nothing; destroy detaches the listener, destroys the ad and empties the container.
 */
package com.zenderia.app.ad.support

import android.view.View
import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.PromptCounter
import com.gomfactory.adpie.sdk.NativeAd
import com.gomfactory.adpie.sdk.nativeads.NativeAdView
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder
import java.lang.ref.WeakReference

class AdSequentialMainSmallNativeAdPie(
    parent: ViewGroup,
    id: String
) : AdSequence() {

    private val slotId: String = id
    private var containerRef: WeakReference<ViewGroup> = WeakReference(parent)
    private var adRef: WeakReference<NativeAd>? = null
    private var destroyed = false
    private var loading = false
    private var lastLoadTime = 0L

    override fun isDestroyed(): Boolean = destroyed

    override fun destroy() {
        setDestroyed(true)

        adRef?.get()?.let { ad ->
            ad.setAdListener(null)
            ad.destroy()
            adRef?.clear()
            adRef = null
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
        if (kotlin.math.abs(now - lastLoadTime) < 2000) return
        loading = true

        val container = containerRef.get() ?: return
        AdContainerHelper.prepare(container)

        val binder = NativeAdViewBinder.Builder(R.layout.ad_adpie_small_block_rectangle_customview)
            .setIconImageId(R.id.adview_img_icon)
            .setTitleId(R.id.adview_txt_title)
            .setDescriptionId(R.id.adview_txt_desc)
            .setMainId(R.id.adview_img_main)
            .setCallToActionId(R.id.adview_btn_action)
            .setOptOutId(R.id.adview_img_optout)
            .build()

        val ad = NativeAd(container.context, slotId, binder)
        ad.setAdListener(AdPieListener(this))
        ad.loadAd()

        // Kept weakly so that destroy can detach the listener and destroy the ad.
        adRef = WeakReference(ad)
    }

    override fun setDestroyed(isDestroyed: Boolean) {
        destroyed = isDestroyed
    }

    /**
     * loading is cleared even after destroy; the failure is reported only while the sequence is
     * alive.
     */
    fun onLoadFailed(errorCode: Int) {
        loading = false
        if (isDestroyed()) return
        notifyLoadFailed("AdPieNative ads failed: $errorCode")
    }

    fun onAdReceived(view: com.gomfactory.adpie.sdk.nativeads.NativeAdView?) {
        if (isDestroyed()) return
        if (view != null) {
            val mainImageView: View? = view.mainImageView
            // The main image view is hidden, so only the other bound views show in the small slot.
            mainImageView?.visibility = View.GONE
            val container = containerRef.get() ?: return
            val adHeight = ViewUtils.getResourceSize(R.integer.app_banner_ad_height2)
            container.addView(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                when (adHeight > 0) {
                    true -> adHeight
                    else -> ViewUtils.dpToPx(75)
                }
            )

            loading = false
            lastLoadTime = System.currentTimeMillis()
            PromptCounter.INSTANCE.reset()
        } else {
            loading = false
        }
    }

    /**
     * Click and shown callbacks are left empty and ignored.
     */
    private class AdPieListener(adSequence: AdSequentialMainSmallNativeAdPie) : NativeAd.AdListener {
        private val adSequenceRef: WeakReference<AdSequentialMainSmallNativeAdPie> =
            WeakReference(adSequence)

        override fun onAdFailedToLoad(errorCode: Int) {
            adSequenceRef.get()?.onLoadFailed(errorCode)
        }

        override fun onAdLoaded(view: com.gomfactory.adpie.sdk.nativeads.NativeAdView?) {
            adSequenceRef.get()?.onAdReceived(view)
        }

        override fun onAdClicked() {
        }

        override fun onAdShown() {
        }
    }
}
