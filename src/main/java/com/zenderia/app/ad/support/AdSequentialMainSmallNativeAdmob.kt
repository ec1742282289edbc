/*
 * Loads one AdMob native ad into a weakly held container and renders it in a small layout with
 * headline, body, icon and call-to-action. load() builds an AdLoader with two callbacks: its
 * native-ad callback goes through handleAdResult to populateNativeAd, and the separate
 * AdMobListener reports success or failure through onAdLoaded and onAdFailed. Both paths share the
 * destroyed, loading and lastLoadTime fields. load sets loading, the listener callbacks clear it,
 * and only a successful load stamps lastLoadTime. Once destroy() has run, every later load call
 * returns at once.
 */
package com.zenderia.app.ad.support

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.util.PromptCounter
import com.zenderia.app.util.ViewUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.lang.ref.WeakReference

/**
 * mediaAspectRatio is passed unchanged to NativeAdOptions.setMediaAspectRatio and defaults to 2.
 */
class AdSequentialMainSmallNativeAdmob(
    parent: ViewGroup,
    private val adUnitId: String,
    private val adHost: AdRequestFactory,
    private val mediaAspectRatio: Int = 2
) : AdSequence() {
    private val containerRef = WeakReference(parent)
    /**
     * Tracks the ad being shown, so that populateNativeAd can destroy it when a different ad
     * replaces it and destroy() can release it.
     */
    private var nativeAdRef: WeakReference<NativeAd>? = null
    private var destroyed = false
    private var loading = false
    /**
     * Stays zero until the first successful load, so the first throttle check in load always
     * passes: the gap to the current clock is far above two seconds.
     */
    private var lastLoadTime = 0L

    /**
     * Holds the sequence weakly so the SDK's listener does not keep it alive. If the sequence has
     * been collected, callbacks are dropped.
     */
    private class AdMobListener(
        adSequence: AdSequentialMainSmallNativeAdmob
    ) : AdListener() {
        val sequenceRef = WeakReference(adSequence)

        override fun onAdFailedToLoad(error: LoadAdError) {
            val adSequence = sequenceRef.get() ?: return
            adSequence.onAdFailed(error.code.toString())
        }

        override fun onAdLoaded() {
            val adSequence = sequenceRef.get() ?: return
            adSequence.onAdLoaded()
        }
    }

    override fun setDestroyed(value: Boolean) {
        destroyed = value
    }

    override fun isDestroyed(): Boolean = destroyed

    /**
     * Marks the sequence destroyed first, so any callback that arrives during teardown bails out.
     * It then destroys the shown NativeAd and the NativeAdView expected at child index 0, and
     * empties the container.
     */
    override fun destroy() {
        setDestroyed(true)
        nativeAdRef?.get()?.let { nativeAd ->
            nativeAd.destroy()
            nativeAdRef?.clear()
            nativeAdRef = null
        }
        containerRef.get()?.let { container ->
            (container.getChildAt(0) as? NativeAdView)?.also { adView ->
                adView.destroy()
                adView.removeAllViews()
            }
            container.removeAllViews()
            containerRef.clear()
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
        // Example: after a success at 10 000 ms, a call at 11 500 ms gives a delta of −1 500,
        // whose absolute value is under the limit, so the call is skipped. A call at 12 500 ms
        // gives 2 500 and proceeds. Failures do not update lastLoadTime, so retries after a
        // failure are not throttled.
        if (Math.abs(loadDelta) < 2000L) {
            return
        }
        // Set before the request, so a second load call while this one is in flight returns early.
        // onAdFailed or onAdLoaded clears it.
        loading = true

        val group = containerRef.get() ?: return
        AdContainerHelper.prepare(group)

        val adLoaderBuilder = AdLoader.Builder(group.context, adUnitId)
        val nativeAdOption = NativeAdOptions.Builder()
            .setMediaAspectRatio(mediaAspectRatio)
            .setVideoOptions(
                VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
            )
            .build()
        adLoaderBuilder.withNativeAdOptions(nativeAdOption)
        // Native ads arrive here, apart from the AdListener success callback, and pass through
        // AdResultFactory before rendering.
        adLoaderBuilder.forNativeAd(NativeAd.OnNativeAdLoadedListener { nativeAd: NativeAd ->
            handleAdResult(AdResultFactory.create(nativeAd))
        })

        val adListener = AdMobListener(this)
        adLoaderBuilder.withAdListener(adListener)
        val adLoader = adLoaderBuilder.build()
        val request = adHost.build()
        adLoader.loadAd(request)
    }

    /**
     * A null result counts as a failure unless the sequence is already destroyed. A Native result
     * is rendered. Any other result kind matches no branch and is ignored.
     */
    private fun handleAdResult(result: AdResult<*, *>?) {
        when (result) {
            null -> {
                if (isDestroyed()) {
                    return
                }
                notifyLoadFailed("unknown native ad")
            }
            is AdResult.Native -> populateNativeAd(result)
        }
    }

    private fun populateNativeAd(result: AdResult.Native) {
        val container = containerRef.get()
        // An ad that arrives after destroy, or after the container is gone, is destroyed at once
        // instead of being shown.
        if (isDestroyed() || container == null) {
            result.destroy()
            return
        }

        val nativeAd = result.nativeAd
        // The identity check keeps the ad object about to be bound from being destroyed.
        nativeAdRef?.get()?.takeIf { it !== nativeAd }?.destroy()
        nativeAdRef = WeakReference(nativeAd)
        val ctaText = nativeAd.callToAction.orEmpty()
        val headlineText = nativeAd.headline.orEmpty()
        val bodyText = nativeAd.body.orEmpty()
        val nativeAdView = result.inflate(
            container,
            R.layout.native_ad_support_main_small_admob
        ) as NativeAdView

        val headline = nativeAdView.findViewById<TextView>(R.id.headlineTextView)
        headline?.text = headlineText
        nativeAdView.headlineView = headline

        val body = nativeAdView.findViewById<TextView>(R.id.bodyTextView)
        body?.text = bodyText
        nativeAdView.bodyView = body

        val mediaView = nativeAdView.findViewById<MediaView>(R.id.mediaView)
        // The media view stays hidden, so the small layout shows only text, icon and button.
        mediaView?.visibility = View.GONE

        val iconImage = nativeAd.icon
        // The layout must contain iconImageView and actionButton, because the non-null assertions
        // here and below throw otherwise.
        val iconView = nativeAdView.findViewById<ImageView>(R.id.iconImageView)!!
        // The icon source is chosen in this order: a ready drawable, then a URI loaded through
        // ImageLoader, otherwise the icon is hidden and cleared. iconView is registered with the
        // ad view only in the first two cases.
        when {
            iconImage?.drawable != null -> {
                iconView.visibility = View.VISIBLE
                ImageRecycler.recycle(iconView)
                iconView.setImageDrawable(iconImage.drawable)
                nativeAdView.iconView = iconView
            }
            iconImage?.uri != null -> {
                iconView.visibility = View.VISIBLE
                ImageLoader.load(iconView, iconImage.uri)
                    .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .start()
                nativeAdView.iconView = iconView
            }
            else -> {
                iconView.visibility = View.GONE
                ImageRecycler.recycle(iconView)
                iconView.setImageDrawable(null)
            }
        }

        val ctaView = nativeAdView.findViewById<TextView>(R.id.actionButton)!!
        ctaView.text = ctaText
        nativeAdView.callToActionView = ctaView

        // Bound after every asset view is registered, so the SDK sees the headline, body, icon and
        // call-to-action views.
        nativeAdView.setNativeAd(nativeAd)
        // Falls back to 75 dp when the dimension is missing or not positive.
        val preferredHeight = ViewUtils.getDimensionPixelSize(R.dimen.banner_support_main_height) ?: 0
        val height = if (preferredHeight > 0) {
            preferredHeight
        } else {
            ViewUtils.dpToPx(75)
        }
        container.addView(nativeAdView, ViewGroup.LayoutParams.MATCH_PARENT, height)
        PromptCounter.INSTANCE.reset()
    }

    override fun resume() {
    }

    override fun pause() {
    }

    fun onAdFailed(errorCode: String) {
        loading = false
        if (isDestroyed()) {
            return
        }
        notifyLoadFailed("AdMobNative ads failed: $errorCode")
    }

    /**
     * Unlike onAdFailed, this checks destroyed before clearing loading, so a success that arrives
     * after destroy leaves the flags unchanged.
     */
    fun onAdLoaded() {
        if (isDestroyed()) {
            return
        }
        loading = false
        lastLoadTime = System.currentTimeMillis()
    }
}
