/*
 * Shows the ad slot at the top of a post read screen, building its ads from a config string
 * returned by the adConfig function. bindAds does one of two things. It either rebuilds the slot,
 * turning each parsed config item into an ad object placed in adContainer and handing the list to
 * an AdManager, or it tears the ads down and collapses the container to zero height. adInfo,
 * adGroup and the saved layout height are shared by those two paths. The lifecycle callbacks
 * forward to whichever AdManager is current.
 */
package com.zenderia.app.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.zenderia.app.R
import com.zenderia.app.ad.AdItem
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.ad.AdType
import com.zenderia.app.ad.naver.NaverAdRequest
import com.zenderia.app.ad.support.AdContainerHelper
import com.zenderia.app.ad.support.AdFitBanner
import com.zenderia.app.ad.support.AdMobBanner
import com.zenderia.app.ad.support.AdPieBanner
import com.zenderia.app.ad.support.AdSequence
import com.zenderia.app.ad.support.AdManager
import com.zenderia.app.ad.support.AdSequentialMainSmallNativeAdMixer
import com.zenderia.app.ad.support.AdSequentialMainSmallNativeAdPie
import com.zenderia.app.ad.support.AdSequentialMainSmallNativeAdfit
import com.zenderia.app.ad.support.AdSequentialMainSmallNativeAdmob
import com.zenderia.app.ad.support.CaulyBanner
import com.zenderia.app.ad.support.NaverAd
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.ContentItem
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.wv.AdLifecycleListener

/**
 * Top ad container for post read screen; the read list's other banner slots show their own
 * config in it.
 */
open class PostReadTopAdView @JvmOverloads constructor(
    context: Context,
    private val adConfig: () -> String? = AppConfig::postReadTopAdConfig,
) : LinearLayout(context), AdLifecycleListener {
    /**
     * This is null when the inflated layout has no ad_top_container. createAdViews then builds
     * nothing, and the container writes elsewhere are skipped.
     */
    private val adContainer: FrameLayout?
    private var adGroup: AdManager? = null
    /**
     * Holds the params from the last bindAds call, compared with == so that a repeated call with
     * equal params does nothing.
     */
    private var adInfo: ContentItem.AdParams? = null
    /**
     * The height from the inflated layout params is kept so bindAds can restore it after an
     * earlier bind collapsed the container to 0.
     */
    private val adContainerHeight: Int?

    init {
        inflate(context, R.layout.layout_post_read_top_ad, this)
        adContainer = findViewById(R.id.ad_top_container)
        adContainerHeight = adContainer?.layoutParams?.height
    }

    private fun createAdViews(
        lifecycleOwner: LifecycleOwner,
        postInfo: PostInfo?,
        adRequestFactory: AdRequestFactory,
    ): List<AdSequence> {
        // A missing post or post number becomes an empty string.
        val postId = postInfo?.postNumberValue?.toString() ?: ""
        val adItems = AdItem.parse(adConfig())
        // The config is parsed before this check, but without a container no ad objects are
        // created.
        val container = adContainer ?: return emptyList()

        // The container's minimum height becomes the summed height of all parsed items, and the
        // NAVER branch below reads it back.
        val defaultHeight = AdItem.totalHeight(adItems)
        container.minimumHeight = defaultHeight

        // Each config item becomes one ad object, in config order. Types not listed here map to
        // null and are dropped by mapNotNull, so an unknown type shortens the list instead of
        // failing.
        val adSequences = adItems.mapNotNull { adItem ->
            when (adItem.type) {
                AdType.ADMOB -> AdMobBanner(container, adItem.unitId, adRequestFactory)
                AdType.ADFIT -> AdFitBanner(container, adItem.unitId)
                AdType.CAULY_BANNER -> CaulyBanner(container, adItem.unitId)
                AdType.ADPIE_BANNER -> AdPieBanner(container, adItem.unitId)
                AdType.ADMOB_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdmob(container, adItem.unitId, adRequestFactory)
                AdType.ADPIE_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdPie(container, adItem.unitId)
                AdType.ADFIT_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdfit(container, adItem.unitId)
                AdType.ADMIXER_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdMixer(container, adItem.unitId)
                AdType.NAVER,
                AdType.NAVER_FALLBACK,
                -> {
                    // Uses the banner height dimension when it resolves to a positive size, and
                    // otherwise uses 75dp converted to pixels.
                    val heightKey = ViewUtils.getDimensionPixelSize(R.dimen.b_height).takeIf { it > 0 }
                    val slotHeight = heightKey ?: ViewUtils.dpToPx(75)
                    // Compares the summed minimum height with one slot height. For example, with
                    // slotHeight 150, a config whose items total 150 gives "on", while items
                    // totalling 300 give "off".
                    val useSmallSlotSize =
                        if (container.minimumHeight == slotHeight) {
                            "on"
                        } else {
                            "off"
                        }
                    // Missing post fields become empty strings. The item's own type is passed as
                    // fallback, so the request records which of NAVER or NAVER_FALLBACK produced
                    // it.
                    val request =
                        NaverAdRequest(
                            "list",
                            postInfo?.categoryId?.toString() ?: "",
                            postInfo?.galleryId ?: "",
                            postId,
                            postInfo?.subject ?: "",
                            fallback = adItem.type,
                            sdk = useSmallSlotSize,
                        )
                    NaverAd(lifecycleOwner, container, request)
                }

                else -> null
            }
        }

        return adSequences
    }

    /**
     * Bind ads to the top ad container
     */
    fun bindAds(
        lifecycleOwner: LifecycleOwner,
        ads: ContentItem.AdParams?,
        postInfo: PostInfo?,
        adHost: AdRequestFactory,
    ) {
        // Equal params skip all work, so binding again with the same values leaves the running ads
        // in place.
        if (adInfo == ads) return
        // The params are stored before the branch, so a later call with the same null or hidden
        // params also returns early.
        adInfo = ads
        // Ads are built only when the params are visible and not clickable, and null takes the
        // collapse branch. On rebuild, old views and ads are removed before the layout height is
        // restored, so new ads go into an empty container of the original height.
        if (ads != null && !ads.clickable && ads.visible) {
            // Clear existing children
            AdContainerHelper.clear(adContainer)

            // Destroy existing instances
            adGroup?.onDestroy()

            // Restore the container height from the layout
            adContainerHeight?.let { adContainer?.layoutParams?.height = it }

            // Create the ad sequences for the container
            adGroup = AdManager(createAdViews(lifecycleOwner, postInfo, adHost))
        } else {
            // Destroy existing instances
            adGroup?.onDestroy()
            // Nulling the group stops onResume and onPause from reaching the destroyed manager.
            adGroup = null

            // Clear existing children
            AdContainerHelper.clear(adContainer)

            // collapse the container
            adContainer?.layoutParams?.height = 0
            // The minimum height is reset as well, because createAdViews raised it to the items'
            // total and it would otherwise keep the space open.
            adContainer?.minimumHeight = 0
        }
    }

    /**
     * Lifecycle events reach ads only while a group exists, meaning after a visible bind and
     * before a collapse or onDestroy.
     */
    override fun onResume() {
        adGroup?.onResume()
    }

    override fun onPause() {
        adGroup?.onPause()
    }

    /**
     * Clears this whole view rather than just adContainer, and leaves adInfo set, so a later
     * bindAds with equal params returns early without rebuilding.
     */
    override fun onDestroy() {
        adGroup?.onDestroy()
        adGroup = null
        AdContainerHelper.clear(this)
    }

    /**
     * Reports no active ad whatever adGroup holds.
     */
    override fun hasActiveAd(): Boolean = false
}
