/*
 * Builds and runs the ad trackers for one ad row of a post list. bind picks a tracker list, either
 * fixed for controller mode or parsed from the placement's config string. It then sizes and shows
 * or hides the container and divider, and replaces any earlier AdManager with one wrapping the new
 * list. The lifecycle callbacks pass pause, resume and destroy to whichever AdManager is current,
 * so they do nothing until bind has run.
 */
package com.zenderia.app.post.fragments


import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.ad.AdItem
import com.zenderia.app.ad.AdPlacement
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.ad.AdType
import com.zenderia.app.ad.naver.NaverAdRequest
import com.zenderia.app.ad.support.AdContainerHelper
import com.zenderia.app.ad.support.AdEmptyPlaceholder
import com.zenderia.app.ad.support.AdFitBanner
import com.zenderia.app.ad.support.AdManager
import com.zenderia.app.ad.support.AdMobBanner
import com.zenderia.app.ad.support.AdPieBanner
import com.zenderia.app.ad.support.AdSequence
import com.zenderia.app.ad.support.AdSequentialMainSmallNativeAdMixer
import com.zenderia.app.ad.support.AdSequentialMainSmallNativeAdPie
import com.zenderia.app.ad.support.AdSequentialMainSmallNativeAdfit
import com.zenderia.app.ad.support.AdSequentialMainSmallNativeAdmob
import com.zenderia.app.ad.support.CaulyBanner
import com.zenderia.app.ad.support.DcAd
import com.zenderia.app.ad.support.NaverAd
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.wv.AdLifecycleListener

import app.view.decoration.SkipTaggedDividerItemDecoration

/**
 * Ad row in the post list. It builds AdSequence trackers for its placement from config and drives
 * them through an AdManager.
 */
class PostListPageHolder(itemView: View, private val adHost: AdRequestFactory) : RecyclerView.ViewHolder(itemView), AdLifecycleListener, ViewGroup.OnHierarchyChangeListener {
    /**
     * Set only by bind and onDestroy. It is null before the first bind, after onDestroy, or when a
     * NAVER_EVEN_MIDDLE row has no trackers; every use here is a safe call, so null turns pause,
     * resume and destroy into no-ops.
     */
    var adController : AdManager? = null
        private set
    var adPosition: Int = -1

    /**
     * Always reports no active ad, whatever the controller holds.
     */
    override fun hasActiveAd(): Boolean = false

    val adLabel: AppCompatTextView = itemView.findViewById(R.id.ad_label)
    val adContainer : FrameLayout = itemView.findViewById(R.id.ad_container)
    private val divider: View = itemView.findViewById(R.id.dividerExt)

    /**
     * Checked at the start of bind; while true, bind returns before touching any view or
     * controller.
     */
    private var bound: Boolean = false

    /**
     * Unregisters itself from the parent first, so only the first child added after registration
     * is handled; an ImageView child is pinned to the top-start of its bounds.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        (parent as? ViewGroup)?.setOnHierarchyChangeListener(null)

        if (child is ImageView) {
            child.scaleType = ImageView.ScaleType.FIT_START
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}

    fun bind(lifecycleOwner: LifecycleOwner, galleryId: String, order: Int, isControllerMode: Boolean, adPort: AdPlacement) {
        if (this.bound) return

        // Controller mode ignores the config and always yields two trackers, so it never reaches
        // the empty-list branch below.
        val trackers: List<AdSequence> = when {
            isControllerMode -> listOf(
                DcAd(galleryId, order, adContainer, adPort = adPort),
                AdEmptyPlaceholder(adContainer)
            )
            else -> {
                this.adContainer.visibility = View.VISIBLE
                // The placements that hide the divider are the same two that force the Naver SDK
                // flag to "off" further down.
                this.divider.visibility = when (adPort) {
                    AdPlacement.NAVER_ODD,
                    AdPlacement.NAVER_EVEN_MIDDLE -> View.GONE
                    else -> View.VISIBLE
                }
                // LIST_EVEN, NAVER_EVEN and any placement not listed all read the even config.
                val items = when (adPort) {
                    AdPlacement.NAVER_ODD -> AdItem.parse(AppConfig.naverOddAdConfig())
                    AdPlacement.LIST_ODD -> AdItem.parse(AppConfig.listOddAdConfig())
                    AdPlacement.LIST_EVEN,
                    AdPlacement.NAVER_EVEN -> AdItem.parse(AppConfig.evenAdConfig())
                    AdPlacement.NAVER_EVEN_MIDDLE -> AdItem.parse(AppConfig.naverEvenMiddleAdConfig())
                    else -> AdItem.parse(AppConfig.evenAdConfig())
                }
                items.let {
                    // This must be set before the trackers are built, because the NAVER case
                    // compares this minimumHeight with the default ad height.
                    this.adContainer.minimumHeight = AdItem.totalHeight(it)
                    // Item types without a case map to null and are dropped, so a config holding
                    // only such types gives an empty list.
                    it.mapNotNull { item -> when (item.type) {
                            AdType.DC -> DcAd(galleryId, order, adContainer, adPort = adPort)
                            AdType.CAULY_BANNER -> CaulyBanner(adContainer, item.unitId)
                            AdType.ADFIT -> AdFitBanner(adContainer, item.unitId)
                            AdType.ADPIE_BANNER -> AdPieBanner(adContainer, item.unitId)
                            AdType.ADPIE_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdPie(adContainer, item.unitId)
                            AdType.ADFIT_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdfit(adContainer, item.unitId)
                            AdType.ADMIXER_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdMixer(adContainer, item.unitId)
                            AdType.ADMOB -> AdMobBanner(adContainer, item.unitId, this.adHost)
                            AdType.ADMOB_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdmob(adContainer, item.unitId, this.adHost)

                            // The Naver SDK flag is "on" only when the container has the default ad height
                            AdType.NAVER,
                            AdType.NAVER_FALLBACK -> {
                                // For example, if R.dimen.ad_default_height resolves to 0, the
                                // reference becomes 75dp. A LIST_ODD row whose items total exactly
                                // that many pixels gets "on"; any other total, or a NAVER_ODD or
                                // NAVER_EVEN_MIDDLE placement, gets "off".
                                val sdk = when (adPort) {
                                    AdPlacement.NAVER_ODD,
                                    AdPlacement.NAVER_EVEN_MIDDLE -> "off"
                                    else -> {
                                        val defaultHeight = ViewUtils.getDimensionPixelSize(R.dimen.ad_default_height)
                                        val height = when {
                                            defaultHeight > 0 -> defaultHeight
                                            else -> ViewUtils.dpToPx(75)
                                        }
                                        when (adContainer.minimumHeight) {
                                            height -> "on"
                                            else -> "off"
                                        }
                                    }
                                }
                                // NAVER and NAVER_FALLBACK items build the same request and differ
                                // only in the fallback field, which carries the item's own type.
                                NaverAd(lifecycleOwner, adContainer, NaverAdRequest(
                                    type = "list",
                                    id = order.toString(),
                                    gid = galleryId,
                                    sdk = sdk,
                                    fallback = item.type
                                ))
                            }
                            else -> null
                        }
                    }
                }
            }
        }

        // Stops the previous controller before it is replaced or dropped, so a rebind does not
        // leave two managers driving the same container.
        this.adController?.onDestroy()
        when {
            // Only an empty middle Naver row is collapsed; an empty list on any other placement
            // still gets a visible container and an AdManager with no trackers.
            adPort == AdPlacement.NAVER_EVEN_MIDDLE && trackers.isEmpty() -> {
                this.adContainer.visibility = View.GONE
                this@PostListPageHolder.itemView.let {
                    // Tells the divider decoration to skip this row; the else branch sets the flag
                    // back to false so a reused row does not keep it.
                    SkipTaggedDividerItemDecoration.setSkipped(it, true)
                }
                this.adController = null
            }
            else -> {
                this.adContainer.visibility = View.VISIBLE
                this@PostListPageHolder.itemView.let {
                    SkipTaggedDividerItemDecoration.setSkipped(it, false)
                }
                this.adController = AdManager(trackers)
                this.itemView.tag = null
            }
        }
    }

    /**
     * Unlike bind, this also empties the container through AdContainerHelper. Because the manager
     * is dropped, later onPause or onResume calls do nothing until bind runs again.
     */
    override fun onDestroy() {
        this.adController?.onDestroy()
        this.adController = null

        AdContainerHelper.clear(this.adContainer)
    }

    override fun onPause() {
        this.adController?.onPause()
    }

    override fun onResume() {
        this.adController?.onResume()
    }
}
