/*
 * Loads a native ad through the AdPie SDK, which builds its own view from the binder's layout and
 * ids and hands it back through PieListener. Each load() creates a new NativeAd and keeps it
 * weakly so destroy() can release it. onAdLoaded then adds the returned view to the weakly held
 * parent. The loading flag blocks overlapping loads. lastLoadTime, stamped only when a view is
 * shown, makes load ignore calls within two seconds of that moment.
 */
package com.zenderia.app.ad.support

import android.view.View
import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.util.PromptCounter
import com.zenderia.app.util.ViewUtils
import com.gomfactory.adpie.sdk.NativeAd
import com.gomfactory.adpie.sdk.nativeads.NativeAdView
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder
import java.lang.ref.WeakReference

class AdSequentialNativeAdPie(
    parent: ViewGroup,
    private val adUnitId: String
) : AdSequence() {
    private val parentRef = WeakReference(parent)
    private var nativeAdRef: WeakReference<NativeAd>? = null
    private var destroyed = false
    private var loading = false
    private var lastLoadTime = 0L

    /**
     * Holds the sequence weakly. Shown and clicked events are ignored, and load results are
     * forwarded.
     */
    private class PieListener(
            adSequence: AdSequentialNativeAdPie
    ) : NativeAd.AdListener {
        private val sequenceRef = WeakReference(adSequence)

        override fun onAdShown() {
        }

        override fun onAdClicked() {
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            val adSequence = sequenceRef.get() ?: return
            adSequence.onAdFailed(errorCode)
        }

        override fun onAdLoaded(nativeAdView: NativeAdView?) {
            val adSequence = sequenceRef.get() ?: return
            adSequence.onAdLoaded(nativeAdView)
        }
    }

    override fun setDestroyed(value: Boolean) {
        destroyed = value
    }

    override fun isDestroyed(): Boolean = destroyed

    /**
     * The listener is removed before destroy, so no load result comes back into a destroyed
     * sequence.
     */
    override fun destroy() {
        setDestroyed(true)
        nativeAdRef?.get()?.also { nativeAd ->
            nativeAd.setAdListener(null)
            nativeAd.destroy()
            nativeAdRef?.clear()
            nativeAdRef = null
        }
        parentRef.get()?.also { parent ->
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
        if (Math.abs(loadDelta) < 2000L) {
            return
        }
        loading = true

        val group = parentRef.get() ?: return
        AdContainerHelper.prepare(group)

        // Maps the SDK's asset slots, including the main image and the opt-out icon, onto the ids
        // in the center layout.
        val binder = NativeAdViewBinder.Builder(R.layout.native_ad_support_main_center_pie)
            .setIconImageId(R.id.tintedImageUrlView)
            .setTitleId(R.id.titleView)
            .setDescriptionId(R.id.subTitleView)
            .setMainId(R.id.tintedMainImageUrlView)
            .setCallToActionId(R.id.contentView)
            .setOptOutId(R.id.tintedOptImageUrlView)
            .build()

        val nativeAd = NativeAd(group.context, adUnitId, binder)
        nativeAd.setAdListener(PieListener(this))
        nativeAd.loadAd()
        // destroy() uses this reference to detach and release the ad.
        nativeAdRef = WeakReference(nativeAd)
    }

    override fun resume() {
    }

    override fun pause() {
    }

    fun onAdFailed(errorCode: Int) {
        loading = false
        if (isDestroyed()) {
            return
        }
        notifyLoadFailed("AdPieNative ads failed: $errorCode")
    }

    /**
     * A null view only clears loading: the next load can run, but notifyLoadFailed is not called.
     */
    fun onAdLoaded(view: NativeAdView?) {
        if (isDestroyed()) {
            return
        }

        val group = parentRef.get() ?: return
        view?.also { nativeAdView ->
            val mainImageView = nativeAdView.mainImageView
            // The main image slot is bound but hidden, leaving the icon, text and button.
            mainImageView.visibility = View.GONE
            // A missing or zero dimension gives 100 dp. Any positive value is used as it is.
            val height = ViewUtils.getDimensionPixelSize(R.dimen.banner_support_main_side_height)
                ?.takeIf { it > 0 }
                ?: ViewUtils.dpToPx(100)
            group.addView(nativeAdView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            loading = false
            lastLoadTime = System.currentTimeMillis()
            PromptCounter.INSTANCE.reset()
        } ?: run {
            loading = false
        }
    }
}
