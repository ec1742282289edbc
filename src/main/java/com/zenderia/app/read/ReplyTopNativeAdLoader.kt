/*
 * Loads one native ad for the comment-top row of the post read list by trying the configured ad
 * sources (AdMob or AdPie) in order and moving to the next source when one fails. A pass starts
 * from IDLE in onVisibilityChanged, which parses the config into the adItems queue; loadNextAd
 * pops the head, and the listener callbacks either request the next source or call postAttach.
 * postAttach defers attachToVisibleAd through the adapter, which hands this loader to the visible
 * row view. clear discards the held ad and returns to IDLE, while destroy ends the loader for
 * good. The context, the adapter and the listeners' back-references are all weak.
 */
package com.zenderia.app.read

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.ad.AdItem
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.ad.AdType
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.CrashReporter
import com.zenderia.app.view.PostReadCommentTopAdView
import com.gomfactory.adpie.sdk.nativeads.NativeAdView
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.lang.ref.WeakReference

class ReplyTopNativeAdLoader(
    context: Context?,
    parent: PostReadAdapter?
) {
    private val contextRef = WeakReference(context)
    private val parentRef = WeakReference(parent)
    /**
     * Queue of the ad sources still to try in the current pass; it is rebuilt from config each
     * time a pass starts.
     */
    private val adItems = ArrayList<AdItem>()
    private var nativeAd: NativeAd? = null
    private var adpieAd: com.gomfactory.adpie.sdk.NativeAd? = null
    private var adpieAdView: NativeAdView? = null
    /**
     * Goes from IDLE to REQUESTING on each request and to LOADED on success. It returns to IDLE on
     * failure or on clear.
     */
    private var state = STATE_IDLE
    /**
     * Once set, no new pass starts, and late callbacks destroy whatever they deliver instead of
     * keeping it.
     */
    private var destroyed = false
    private var visible = false
    /**
     * Set by clear only when a loaded ad was discarded, and read once through consumeReloadFlag.
     */
    private var reloadPending = false

    fun isLoaded(): Boolean = state == STATE_LOADED

    fun isVisible(): Boolean = visible

    fun getAdMobAd(): NativeAd? = nativeAd

    fun getAdpieAd(): com.gomfactory.adpie.sdk.NativeAd? = adpieAd

    fun getAdpieView(): NativeAdView? = adpieAdView

    /**
     * The flag is recorded even when no pass starts. A pass starts only from IDLE, so calls while
     * REQUESTING or LOADED do not restart loading. For example, a config with two sources queues
     * both and requests the first.
     */
    fun onVisibilityChanged(visible: Boolean) {
        this.visible = visible
        if (destroyed) {
            return
        }

        if (state != STATE_IDLE) {
            return
        }

        adItems.clear()
        adItems.addAll(AdItem.parse(AppConfig.replyTopAdConfig()))
        if (adItems.isEmpty()) {
            return
        }

        if (hasItems()) {
            loadNextAd()
        }
    }

    /** Starts a pass once the read list has placed the row (ReadItemManager's lowerAd), unless ads are off. */
    fun load() {
        // Always passes true, whatever the row's real visibility.
        if (!AppConfig.isAdDisabled()) onVisibilityChanged(true)
    }

    /**
     * Returns true exactly once after clear has discarded a held ad, then clears the flag.
     */
    fun consumeReloadFlag(): Boolean {
        if (!reloadPending) {
            return false
        }
        reloadPending = false
        return true
    }

    /**
     * Only records the flag; unlike onVisibilityChanged it never starts a load.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * State is left as it is; the destroyed flag alone stops further passes and makes the
     * listeners discard late results.
     */
    fun destroy() {
        destroyed = true
        nativeAd?.destroy()
        nativeAd = null
        adpieAd?.destroy()
        adpieAd = null
        adpieAdView?.destroy()
        adpieAdView = null
        contextRef.clear()
        parentRef.clear()
    }

    private fun hasItems(): Boolean = adItems.isNotEmpty()

    private fun createAdRequest(): AdRequest {
        // Uses a new AdRequestFactory(false) when the adapter is gone or has no factory.
        return (parentRef.get()?.adRequestFactory ?: AdRequestFactory(false)).build()
    }

    // Takes the next configured ad source off the queue and requests it
    private fun loadNextAd() {
        val context = contextRef.get() ?: return
        // Returns with state unchanged if the context is gone or the queue is empty.
        val next = adItems.removeFirstOrNull() ?: return
        when (next.type) {
            AdType.ADMOB_NATIVE -> loadAdMobAd(context, next.unitId)
            AdType.ADPIE_NATIVE -> loadAdPieAd(context, next.unitId)
            else -> Unit
        }
    }

    private fun loadAdMobAd(context: Context, unitId: String) {
        // Set before the request so that a repeated onVisibilityChanged does not start a second,
        // parallel pass.
        state = STATE_REQUESTING
        val adListener = AdMobListener(this)
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setRequestCustomMuteThisAd(true)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setVideoOptions(videoOptions)
            .build()

        // One listener serves both roles: the loader passes the ad object to onNativeAdLoaded and
        // reports success or failure through the AdListener callbacks.
        AdLoader.Builder(context, unitId)
            .forNativeAd(adListener)
            .withAdListener(adListener)
            .withNativeAdOptions(adOptions)
            .build()
            .loadAd(createAdRequest())
    }

    private fun loadAdPieAd(context: Context, unitId: String) {
        state = STATE_REQUESTING
        val adListener = AdPieListener(this)
        // Maps the ids in the row layout to the parts of the ad that AdPie fills in.
        val binder = NativeAdViewBinder.Builder(R.layout.post_read_comment_top_ad_layout_only_ad)
            .setIconImageId(R.id.imageProfile)
            .setTitleId(R.id.textTitle)
            .setDescriptionId(R.id.textDescription)
            .setMainId(R.id.adMediaView)
            .setCallToActionId(R.id.buttonCallToAction)
            .setOptOutId(R.id.btnAdChoice)
            .build()

        // Kept so that clear and destroy can release the request; the view itself arrives later in
        // onAdLoaded.
        adpieAd = com.gomfactory.adpie.sdk.NativeAd(context, unitId, binder).also { pieAd ->
            pieAd.setAdListener(adListener)
            pieAd.loadAd()
        }
    }

    /**
     * Binds only when the row at secondAdIdx exists, has the comment-top ad type and is laid out
     * on screen; otherwise it does nothing. Exceptions are reported instead of thrown.
     */
    private fun attachToVisibleAd(parent: PostReadAdapter) {
        try {
            val readManager = parent.itemManager ?: return
            val index = readManager.secondAdIdx
            if (index < 0 || parent.itemCount <= index) {
                return
            }

            val item = parent.getItem(index) ?: return
            // View type of the comment-top ad row
            if (item.type != 100000128) {
                return
            }

            val recyclerView = parent.recyclerRef?.get() ?: return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // findViewByPosition returns null for a position that is not currently laid out, so an
            // off-screen row is skipped.
            val holder = layoutManager.findViewByPosition(index) as? PostReadCommentTopAdView
            holder?.bind(this)
        } catch (e: Exception) {
            CrashReporter.recordException(e)
        }
    }

    fun postAttach() {
        val parent = parentRef.get() ?: return
        parent.postOrRun { attachToVisibleAd(parent) }
    }

    fun clear() {
        // Only a delivered ad counts as held; an AdPie request that has no view yet does not set
        // the flag.
        if (nativeAd != null || adpieAdView != null) {
            reloadPending = true
        }
        nativeAd?.destroy()
        nativeAd = null
        adpieAd?.destroy()
        adpieAd = null
        adpieAdView?.destroy()
        adpieAdView = null
        // Back to IDLE so the next onVisibilityChanged starts a fresh pass from the config.
        state = STATE_IDLE
    }

    /**
     * Holds the loader weakly, so a request in flight does not keep a discarded loader alive.
     */
    private class AdMobListener(
        ads: ReplyTopNativeAdLoader
    ) : AdListener(), NativeAd.OnNativeAdLoadedListener {
        private val adsRef = WeakReference(ads)

        override fun onAdFailedToLoad(error: LoadAdError) {
            val ads = adsRef.get() ?: return
            if (ads.destroyed) {
                adsRef.clear()
                return
            }

            // On failure the state goes to IDLE and the next source is tried; when none remain, an
            // attach is still posted, which hands the row a loader whose isLoaded is false.
            ads.state = STATE_IDLE
            if (ads.hasItems()) {
                ads.loadNextAd()
            } else {
                ads.postAttach()
            }
        }

        override fun onAdLoaded() {
            val ads = adsRef.get() ?: return
            if (ads.destroyed) {
                adsRef.clear()
                return
            }

            ads.state = STATE_LOADED
            ads.postAttach()
        }

        override fun onNativeAdLoaded(ad: NativeAd) {
            val ads = adsRef.get() ?: return
            if (ads.destroyed) {
                adsRef.clear()
                // An ad that arrives after destroy is released at once, and any error from that
                // release is swallowed.
                runCatching { ad.destroy() }
                return
            }

            ads.nativeAd = ad
        }
    }

    private class AdPieListener(
        ads: ReplyTopNativeAdLoader
    ) : com.gomfactory.adpie.sdk.NativeAd.AdListener {
        private val adsRef = WeakReference(ads)

        override fun onAdFailedToLoad(errorCode: Int) {
            val ads = adsRef.get() ?: return
            if (ads.destroyed) {
                adsRef.clear()
                return
            }

            ads.state = STATE_IDLE
            if (ads.hasItems()) {
                ads.loadNextAd()
            } else {
                ads.postAttach()
            }
        }

        override fun onAdLoaded(adView: NativeAdView?) {
            val ads = adsRef.get() ?: return
            if (ads.destroyed) {
                adsRef.clear()
                runCatching { adView?.destroy() }
                return
            }

            // A null view with sources left moves on to the next source. With no sources left, a
            // null view still reaches LOADED and posts an attach.
            ads.adpieAdView = adView
            if (adView == null && ads.hasItems()) {
                ads.state = STATE_IDLE
                ads.loadNextAd()
                return
            }

            ads.state = STATE_LOADED
            ads.postAttach()
        }

        override fun onAdShown() = Unit

        override fun onAdClicked() = Unit
    }

    private companion object {
        /**
         * Values of the state field described above.
         */
        private const val STATE_IDLE = 0
        private const val STATE_REQUESTING = 1
        private const val STATE_LOADED = 2
    }
}
