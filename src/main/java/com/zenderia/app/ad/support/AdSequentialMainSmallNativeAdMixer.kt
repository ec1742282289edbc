/*
 * Loads one native ad through the AdMixer SDK with mediation turned on and places its view in a
 * weakly held container. load builds the ad info and view binder, creates a NativeAdView and
 * starts the request. The SDK reports back through AdMixerListener, which calls onAdReceived or
 * onLoadFailed. The loading flag and lastLoadTime allow one request at a time, and none within 2
 * seconds of the last ad shown. destroy sets the flag that makes later load calls return at once,
 * then tears down the view and empties the container.
 */
package com.zenderia.app.ad.support

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.PromptCounter
import com.mitetix.admixerssp.ads.AdEvent
import com.mitetix.admixerssp.ads.AdInfo
import com.mitetix.admixerssp.ads.AdListener
import com.mitetix.admixerssp.ads.NativeAdView
import com.mitetix.admixerssp.common.nativeads.NativeAdViewBinder
import java.lang.ref.WeakReference

class AdSequentialMainSmallNativeAdMixer(
    parent: ViewGroup,
    id: String
) : AdSequence() {

    private val slotId: String = id
    /**
     * Held weakly so the sequence does not keep the parent view alive; each use reads it and stops
     * if it has been collected.
     */
    private var containerRef: WeakReference<ViewGroup> = WeakReference(parent)
    private var adViewRef: WeakReference<NativeAdView>? = null
    private var destroyed = false
    private var loading = false
    /**
     * Time of the last ad that reached the container; it starts at 0, so the first load passes the
     * 2-second check.
     */
    private var lastLoadTime = 0L

    override fun isDestroyed(): Boolean = destroyed

    override fun destroy() {
        setDestroyed(true)
        adViewRef?.get()?.let { adView ->
            adView.setAdViewListener(null)
            adView.onDestroy()
            adViewRef?.clear()
            adViewRef = null
        }

        containerRef.get()?.let { container ->
            container.removeAllViews()
            containerRef.clear()
        }
    }

    override fun pause() {
        adViewRef?.get()?.onPause()
    }

    override fun resume() {
        adViewRef?.get()?.onResume()
    }

    override fun load() {
        if (isDestroyed()) return
        if (loading) return
        val now = System.currentTimeMillis()
        // Throttles requests: with lastLoadTime at 10,000 and now at 11,500, the gap is 1,500 ms
        // and the call returns; abs also rejects a clock that has moved backwards by less than 2
        // s.
        if (kotlin.math.abs(now - lastLoadTime) < 2000) return
        loading = true

        val container = containerRef.get() ?: return
        AdContainerHelper.prepare(container)

        // Uses the same layout and view ids as the binder below and registers them under both
        // provider names, so a mediated provider fills the same views.
        val binding = hashMapOf<String, Int>(
            "nativeLayout" to R.layout.ad_admixer_block_rectangle_customview,
            "iv_icon" to R.id.adview_image_thumb,
            "tv_title" to R.id.adview_text_title,
            "tv_desc" to R.id.adview_text_desc,
            "btn_cta" to R.id.adview_button
        )
        val adInfo = AdInfo.Builder(slotId)
            .setViewIds("AdManager", binding)
            .setViewIds("KaKao Adfit", binding)
            .setIsUseMediation(true)
            .build()
        val binder = NativeAdViewBinder.Builder(R.layout.ad_admixer_block_rectangle_customview)
            .setIconImageId(R.id.adview_image_thumb)
            .setTitleId(R.id.adview_text_title)
            .setDescriptionId(R.id.adview_text_desc)
            .setCtaId(R.id.adview_button)
            .build()

        val adView = NativeAdView(container.context).apply {
            setAdInfo(adInfo)
            setViewBinder(binder)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.getResourceSize(R.integer.app_banner_ad_height2)
            )
            setAdViewListener(AdMixerListener(this@AdSequentialMainSmallNativeAdMixer))
            loadNativeAd()
        }

        adViewRef = WeakReference(adView)
    }

    override fun setDestroyed(isDestroyed: Boolean) {
        destroyed = isDestroyed
    }

    /**
     * loading is cleared before the destroyed check so that a new load can start again; the
     * failure is reported only while the sequence is still alive.
     */
    fun onLoadFailed(errorCode: Int) {
        loading = false
        if (isDestroyed()) return
        notifyLoadFailed("AdMixerNative ads failed: $errorCode")
    }

    fun onAdReceived(adProvider: String?) {
        val adView = adViewRef?.get() ?: return

        // 자식 뷰가 둘 이상이면 마지막 자식 뷰를 제거
        val lastViewPos = adView.childCount - 1
        if (lastViewPos > 0) {
            adView.removeViewAt(lastViewPos)
        }
        attachLayoutListener(adProvider)

        // The view is added only while a request is outstanding and the view reports an ad; a
        // repeated callback finds loading false and does not add the same view a second time.
        // Success starts the 2-second throttle window.
        if (loading && adView.hasAd) {
            val container = containerRef.get() ?: return
            container.addView(adView)
            loading = false
            lastLoadTime = System.currentTimeMillis()
            PromptCounter.INSTANCE.reset()
        }
    }

    private fun attachLayoutListener(adProvider: String?) {
        // Only ads served by AdManager get the visibility fix below; ads from other providers keep
        // the layout as bound.
        if (adProvider != "AdManager") return
        val adView = adViewRef?.get() ?: return
        adView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val descText: TextView? = adView.findViewById(R.id.adview_text_desc)
                val ctaBtn: Button? = adView.findViewById(R.id.adview_button)

                descText?.visibility = when (descText?.text?.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                ctaBtn?.visibility = when (ctaBtn?.text?.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                // The listener removes itself after the first layout pass, so the check runs once
                // per received ad rather than on every layout. A null or empty text falls to the
                // else branch and gives GONE.
                adView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private class AdMixerListener(adSequence: AdSequentialMainSmallNativeAdMixer) : AdListener {
        private val adSequenceRef: WeakReference<AdSequentialMainSmallNativeAdMixer> = WeakReference(adSequence)

        override fun onFailedToReceiveAd(view: Any?, error: String?, errorCode: Int, msg: String?) {
            adSequenceRef.get()?.onLoadFailed(errorCode)
        }

        override fun onReceivedAd(adProvider: String?, view: Any?) {
            adSequenceRef.get()?.onAdReceived(adProvider)
        }

        override fun onEventAd(adProvider: Any?, adEvent: AdEvent?) {
        }
    }
}
