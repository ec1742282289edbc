/*
 * Loads a native ad through the AdMixer SDK with mediation turned on, and adds its view to a
 * weakly held parent once an ad is received. Each load() creates a fresh NativeAdView set up with
 * one layout and view-id map, starts the load, and then tears down the previous view.
 * MixerListener forwards results to onAdFailed and onAdReceived. The loading flag links the two
 * halves: load sets it, and it is cleared only when a received ad is attached or a failure
 * arrives. lastLoadTime limits loads to one per two seconds after a success.
 */
package com.zenderia.app.ad.support

import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.util.PromptCounter
import com.zenderia.app.util.ViewUtils
import com.mitetix.admixerssp.ads.AdEvent
import com.mitetix.admixerssp.ads.AdInfo
import com.mitetix.admixerssp.ads.AdListener
import com.mitetix.admixerssp.ads.NativeAdView
import com.mitetix.admixerssp.common.nativeads.NativeAdViewBinder
import java.lang.ref.WeakReference

class AdSequentialNativeAdMixer(
    parent: ViewGroup,
    private val adUnitId: String
) : AdSequence() {
    private val parentRef = WeakReference(parent)
    /**
     * Points to the view that is loading or shown. Each load replaces it, and destroy nulls it.
     */
    private var nativeAdViewRef: WeakReference<NativeAdView>? = null
    private var destroyed = false
    private var loading = false
    private var lastLoadTime = 0L

    private class MixerListener(
        adSequence: AdSequentialNativeAdMixer
    ) : AdListener {
        private val sequenceRef = WeakReference(adSequence)

        /**
         * Other ad events are ignored.
         */
        override fun onEventAd(adObject: Any?, event: AdEvent?) {
        }

        override fun onFailedToReceiveAd(adObject: Any?, adSource: String?, errorCode: Int, message: String?) {
            val adSequence = sequenceRef.get() ?: return
            adSequence.onAdFailed(errorCode)
        }

        override fun onReceivedAd(adSource: String?, adObject: Any?) {
            val adSequence = sequenceRef.get() ?: return
            adSequence.onAdReceived(adSource)
        }
    }

    override fun setDestroyed(value: Boolean) {
        destroyed = value
    }

    override fun isDestroyed(): Boolean = destroyed

    /**
     * Detaching the listener before onDestroy stops late SDK callbacks from reaching this sequence
     * during teardown.
     */
    override fun destroy() {
        setDestroyed(true)
        nativeAdViewRef?.get()?.let { adView ->
            adView.setAdViewListener(null)
            adView.onDestroy()
            nativeAdViewRef?.clear()
            nativeAdViewRef = null
        }
        parentRef.get()?.let { parent ->
            parent.removeAllViews()
            parentRef.clear()
        }
    }

    override fun load() {
        if (isDestroyed()) {
            return
        }
        if (loading) {
            return
        }
        // Ignore requests within two seconds of the last successful load
        val loadDelta = lastLoadTime - System.currentTimeMillis()
        // After a success at 5 000 ms, a call at 6 000 ms (delta 1 000) is ignored, while one at 7
        // 100 ms proceeds.
        if (Math.abs(loadDelta) < 2000L) {
            return
        }
        loading = true

        val group = parentRef.get() ?: return
        AdContainerHelper.prepare(group)

        // The same map is registered under both source keys below, so each mediated network
        // renders into the same ids as the binder.
        val viewIdMap = HashMap<String, Int>().apply {
            put("nativeLayout", R.layout.native_ad_support_main_side_mixer)
            put("iv_icon", R.id.iv_icon)
            put("tv_title", R.id.tv_title)
            put("tv_desc", R.id.tv_desc)
            put("btn_cta", R.id.btn_cta)
        }
        val adInfo = AdInfo.Builder(adUnitId)
            .setViewIds("AdManager", viewIdMap)
            .setViewIds("KaKao Adfit", viewIdMap)
            .setIsUseMediation(true)
            .build()

        val binder = NativeAdViewBinder.Builder(R.layout.native_ad_support_main_side_mixer)
            .setIconImageId(R.id.iv_icon)
            .setTitleId(R.id.tv_title)
            .setDescriptionId(R.id.tv_desc)
            .setCtaId(R.id.btn_cta)
            .build()

        val nativeAdView = NativeAdView(group.context)
        nativeAdView.setAdInfo(adInfo)
        nativeAdView.setViewBinder(binder)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewUtils.getDimensionPixelSize(R.dimen.banner_support_main_side_height)
        )
        nativeAdView.layoutParams = layoutParams
        nativeAdView.setAdViewListener(MixerListener(this))
        nativeAdView.loadNativeAd()
        // The previous view is torn down only after the new one has started loading. Its listener
        // is detached first, so it cannot report into this sequence.
        nativeAdViewRef?.get()?.let { oldAdView ->
            oldAdView.setAdViewListener(null)
            oldAdView.onDestroy()
        }
        nativeAdViewRef = WeakReference(nativeAdView)
    }

    override fun resume() {
        nativeAdViewRef?.get()?.onResume()
    }

    override fun pause() {
        nativeAdViewRef?.get()?.onPause()
    }

    fun onAdFailed(errorCode: Int) {
        loading = false
        if (isDestroyed()) {
            return
        }
        notifyLoadFailed("AdMixerNative ads failed: $errorCode")
    }

    /**
     * Once destroy has run, the reference yields nothing, so a late callback does nothing here.
     */
    fun onAdReceived(adInfo: String?) {
        nativeAdViewRef?.get()?.also { nativeAdView ->
            // Keep only the first child; drop the most recently added one
            if (nativeAdView.childCount > 1) {
                val lastChildIdx = nativeAdView.childCount - 1
                nativeAdView.removeViewAt(lastChildIdx)
            }

            // The layout listener is attached on every receive event, including events that do not
            // attach the view.
            attachLayoutListener(adInfo)
            // Requiring loading means only the first receive after a load adds the view. Later
            // receive events for the same view skip addView on a view that already has a parent.
            if (loading && nativeAdView.hasAd) {
                val group = parentRef.get() ?: return
                group.addView(nativeAdView)
                loading = false
                lastLoadTime = System.currentTimeMillis()
                PromptCounter.INSTANCE.reset()
            }
        }
    }

    /**
     * Only ads from the "AdManager" source get the one-shot LayoutVisibilityListener.
     */
    private fun attachLayoutListener(adSource: String?) {
        if (adSource != "AdManager") {
            return
        }
        nativeAdViewRef?.get()?.also { nativeAdView ->
            val listener = LayoutVisibilityListener(nativeAdView)
            val vto = nativeAdView.getViewTreeObserver()
            vto.addOnGlobalLayoutListener(listener)
        }
    }
}
