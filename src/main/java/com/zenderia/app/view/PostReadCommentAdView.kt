/*
 * Shows ads in the comment area along two paths into the same adContainer. updateAds, used by
 * bindNative, builds an AdManager over ad sequences parsed from the comment ad config. bindReadAd
 * places a ready native ad carried by a ReadAd directly. Each add helper empties the container
 * when it has children, then calls resetSpacer before attaching its view. onDestroy sets the
 * destroyed flag, which makes later updateAds and bindReadAd calls return at once. onPause and
 * onResume forward to whichever manager is current, and boundAdParams remembers the last params so
 * that equal params resume or recreate the manager instead of rebuilding it.
 */
package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.zenderia.app.R
import com.zenderia.app.ad.AdItem
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.ad.AdType
import com.zenderia.app.ad.naver.NaverAdRequest
import com.zenderia.app.ad.support.AdContainerHelper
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
import com.zenderia.app.ad.support.NaverAd
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.ContentItem.AdParams
import com.zenderia.app.read.ReadAd
import com.zenderia.app.read.ReplyAdManager
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.PromptCounter
import com.zenderia.app.wv.AdLifecycleListener
import com.facebook.drawee.drawable.ScalingUtils
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.kakao.adfit.ads.na.AdFitMediaView
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdLayout
import com.kakao.adfit.ads.na.AdFitNativeAdView
import com.mitetix.admixerssp.ads.NativeAdView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads

/**
 * 게시글 댓글 영역에 배너 및 네이티브 광고를 표시한다.
 */
open class PostReadCommentAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewGroup.OnHierarchyChangeListener,
    AdLifecycleListener {
    /**
     * Set only in onDestroy and never cleared here, so a destroyed view stays inert even if it is
     * bound again.
     */
    private val destroyed = AtomicBoolean(false)
    /**
     * Nullable because findViewById may not find the id, so every use below goes through a null
     * check.
     */
    private val adContainer: FrameLayout?
    private val headerView: View?
    private val spacerView: View?

    private var boundAdParams: AdParams? = null
    /**
     * Null until the first updateAds call, and set back to null by onDestroy; at most one manager
     * drives the container at a time.
     */
    private var adManager: AdManager? = null

    init {
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // findViewById calls below search those children.
        inflate(context, R.layout.view_ad_post_read_comment, this)
        // Always set here, which lets updateAds read getLayoutParams later without a null check.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        adContainer = findViewById(R.id.admixer_read_comment_ad_container)
        headerView = findViewById(R.id.header_view)
        spacerView = findViewById(R.id.header_view_spacer)
    }

    /**
     * When the Admixer view holds two or more children, its last child is removed before
     * attaching; with one or none it is attached unchanged.
     */
    private fun addAdmixerAd(adView: NativeAdView) {
        adContainer?.visibility = View.VISIBLE
        if (adContainer != null && adContainer!!.childCount != 0) {
            AdContainerHelper.clear(adContainer)
        }
        resetSpacer()
        val count = adView.childCount
        if (count > 1) {
            adView.removeViewAt(count - 1)
        }
        adContainer?.addView(adView)
        PromptCounter.INSTANCE.reset()
    }

    /**
     * A View may have only one parent, so the AdPie view is detached first; addView would
     * otherwise throw IllegalStateException.
     */
    private fun addAdpieAd(adView: com.gomfactory.adpie.sdk.nativeads.NativeAdView) {
        adContainer?.visibility = View.VISIBLE
        if (adContainer != null && adContainer!!.childCount != 0) {
            AdContainerHelper.clear(adContainer)
        }
        resetSpacer()
        val parent = adView.parent
        if (parent is ViewGroup) {
            parent.removeView(adView)
        }
        adContainer?.addView(adView)
        PromptCounter.INSTANCE.reset()
    }

    /**
     * The container is cleared before inflation, so if the inflated root is not an
     * AdFitNativeAdView the method returns with an empty container and an unchanged spacer.
     */
    private fun addAdFitAd(binder: AdFitNativeAdBinder) {
        adContainer?.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(getContext())
        if (adContainer != null && adContainer!!.childCount != 0) {
            AdContainerHelper.clear(adContainer)
        }
        val adView = inflater.inflate(R.layout.view_native_ad_post_read_comment_adfit, this, false)
            .takeIf { it is AdFitNativeAdView } as? AdFitNativeAdView ?: return

        resetSpacer()
        adContainer?.addView(adView)

        val profileIconView = adView.findViewById<ImageView>(R.id.ad_profile_icon)
        val profileNameView = adView.findViewById<TextView>(R.id.ad_profile_name)
        val titleView = adView.findViewById<TextView>(R.id.ad_title)
        val mediaView = adView.findViewById<AdFitMediaView>(R.id.ad_media)
        val callToActionButton = adView.findViewById<Button>(R.id.ad_call_to_action)

        // Binding happens after the view is in the container and maps the five looked-up child
        // views onto the AdFit layout.
        binder.bind(
            AdFitNativeAdLayout.Builder(adView)
                .setTitleView(titleView)
                .setProfileIconView(profileIconView)
                .setProfileNameView(profileNameView)
                .setMediaView(mediaView)
                .setCallToActionButton(callToActionButton)
                .build()
        )

        PromptCounter.INSTANCE.reset()
    }

    /**
     * Unlike the AdFit path, the whole view is built and bound before the container is touched, so
     * an early return keeps whatever ad is already shown.
     */
    private fun addAdMobAd(nativeAd: NativeAd) {
        adContainer?.visibility = View.VISIBLE

        val callToAction = nativeAd.callToAction
        // A null headline or body becomes an empty string, while callToAction is set as it is.
        val headline = nativeAd.headline ?: ""
        val icon = nativeAd.icon
        val body = nativeAd.body ?: ""

        val adView = LayoutInflater.from(getContext())
            .inflate(R.layout.view_native_ad_post_read_comment_admob, this, false)
            .takeIf { it is com.google.android.gms.ads.nativead.NativeAdView }
                as? com.google.android.gms.ads.nativead.NativeAdView ?: return

        // The !! assertions make a layout that lacks these ids throw a NullPointerException here.
        val adHeadlineView = adView.findViewById<TextView>(R.id.admob_ad_title)!!
        adHeadlineView.text = headline
        adView.headlineView = adHeadlineView

        val bodyNewsView = adView.findViewById<TextView>(R.id.ad_body)!!
        bodyNewsView.text = body
        adView.bodyView = bodyNewsView

        val adMediaView = adView.findViewById<MediaView>(R.id.admob_ad_media)!!
        // This view is notified when the MediaView adds its image child; see onChildViewAdded.
        adMediaView.setOnHierarchyChangeListener(this)
        adView.mediaView = adMediaView

        val adIconView = adView.findViewById<View>(R.id.admob_ad_icon)
        val profileIconView = adIconView as ImageView?
        try {
            // With an icon, its uri is loaded fit-center. Without one, or if loading throws, the
            // view is recycled and cleared so that a stale icon does not show.
            if (icon != null) {
                ImageLoader.load(profileIconView!!, icon.uri)
                    .scaleType(ScalingUtils.ScaleType.FIT_CENTER).start()
            } else {
                ImageRecycler.recycle(profileIconView!!)
                profileIconView.setImageResource(0)
            }
        } catch (e: Exception) {
            ImageRecycler.recycle(profileIconView!!)
            profileIconView.setImageResource(0)
        }
        adView.iconView = adIconView

        val button = adView.findViewById<TextView>(R.id.admob_ad_call_to_action)!!
        button.text = callToAction
        adView.callToActionView = button

        // Registers the ad only after every asset view above has been assigned to the
        // NativeAdView.
        adView.setNativeAd(nativeAd)

        if (adContainer != null && adContainer!!.childCount != 0) {
            adContainer?.removeAllViews()
        }

        resetSpacer()
        adContainer?.addView(adView)
        PromptCounter.INSTANCE.reset()
    }

    /**
     * Keeps the config order of the items and maps each known type to one AdSequence. Types with
     * no branch yield null and are dropped, and a missing container gives an empty list before any
     * height is set.
     */
    private fun createAdSupports(
        owner: LifecycleOwner,
        postInfo: PostInfo?,
        adHost: AdRequestFactory
    ): List<AdSequence> {
        val items = AdItem.parse(AppConfig.commentAdConfig())
        val container = adContainer ?: return emptyList()
        // The container's minimum height becomes the config total, replacing the one updateAds set
        // just before.
        container.setMinimumHeight(AdItem.totalHeight(items))

        val list = ArrayList<AdSequence>()

        for (item in items) {
            val adBase = when (item.type) {
                AdType.ADFIT -> AdFitBanner(container, item.unitId)
                AdType.ADMOB -> AdMobBanner(container, item.unitId, adHost)
                AdType.CAULY_BANNER -> CaulyBanner(container, item.unitId)
                AdType.ADPIE_BANNER -> AdPieBanner(container, item.unitId)

                AdType.ADMOB_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdmob(
                    container,
                    item.unitId,
                    adHost
                )

                AdType.ADPIE_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdPie(
                    container,
                    item.unitId
                )

                AdType.ADFIT_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdfit(
                    container,
                    item.unitId
                )

                AdType.ADMIXER_MAIN_SMALL_NATIVE -> AdSequentialMainSmallNativeAdMixer(
                    container,
                    item.unitId
                )

                AdType.NAVER, AdType.NAVER_FALLBACK -> {
                    // 컨테이너 최소 높이가 네이버 광고 높이와 같은지에 따라 "on"/"off"를 전달한다
                    val defaultHeight = ViewUtils.getDimensionPixelSize(R.dimen.incidemax_list_min_height)
                    // A non-positive dimension falls back to 75dp.
                    val minHeight = if (defaultHeight > 0) defaultHeight else ViewUtils.dpToPx(75)

                    // The comparison uses the height set above from AdItem.totalHeight. For
                    // example, if the dimension resolves to 0 and the total equals dpToPx(75),
                    // state is "on"; any other total gives "off".
                    val state = if (container.minimumHeight == minHeight) "on" else "off"
                    // Missing postInfo fields become empty strings, and item.type is passed as
                    // fallback so NAVER and NAVER_FALLBACK produce different requests.
                    NaverAd(
                        owner, container,
                        NaverAdRequest(
                            "list",
                            postInfo?.categoryId?.toString() ?: "",
                            postInfo?.galleryId ?: "",
                            postInfo?.postNumberValue?.toString() ?: "",
                            postInfo?.subject ?: "",
                            sdk = state,
                            fallback = item.type
                        )
                    )
                }

                else -> null
            }
            adBase?.let { list.add(it) }
        }

        return list
    }

    /**
     * Always false for this view.
     */
    override fun hasActiveAd(): Boolean {
        return false
    }

    fun updateAds(
        lifecycleOwner: LifecycleOwner,
        adParams: AdParams? = null,
        postInfo: PostInfo?,
        adHost: AdRequestFactory
    ) {
        // After onDestroy no new manager is built.
        if (destroyed.get()) return

        // With ads disabled, the existing manager and visibility are left exactly as they are.
        if (AppConfig.isAdDisabled()) return
        // AdParams are compared with equals. A different value rebuilds the whole ad sequence,
        // while the same value with an existing manager either resumes it or recreates it.
        if (boundAdParams != adParams || adManager == null) {
            boundAdParams = adParams

            // The old manager is destroyed before the new one is built over the same container.
            adManager?.onDestroy()

            visibility = View.VISIBLE

            val layoutParams = getLayoutParams()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)

            adContainer?.visibility = View.VISIBLE
            adContainer?.let {
                // A non-positive dimension falls back to 50dp; createAdSupports, called next,
                // overrides this minimum with the config total whenever the container exists.
                val defaultHeight = ViewUtils.getDimensionPixelSize(R.dimen.incidemax_min_height)
                it.setMinimumHeight(if (defaultHeight > 0) defaultHeight else ViewUtils.dpToPx(50))
            }

            adManager = AdManager(createAdSupports(lifecycleOwner, postInfo, adHost))
        } else {
            // Reached only when the params are equal and a manager already exists.
            var needRecreateAds = false
            adManager?.currentAd()?.let {
                // Only the current ad decides; with no current ad, the manager is simply resumed.
                if (it.shouldRecreate()) {
                    needRecreateAds = true
                }
            }

            if (needRecreateAds) {
                adManager?.onDestroy()
                // Cleared before rebuilding, so if createAdSupports throws, the next call takes
                // the rebuild branch.
                adManager = null

                adManager = AdManager(createAdSupports(lifecycleOwner, postInfo, adHost))
            } else {
                adManager?.onResume()
            }
        }
    }

    /** The comment slot's native ad: the manager shows the ad it holds here, and one that loads later. */
    fun bind(manager: ReplyAdManager?) {
        // A null manager leaves the view unchanged.
        manager?.bindView(this)
    }

    /** The slot under the comment pager: its banners are built anew for each post. */
    fun bindNative(
        lifecycleOwner: LifecycleOwner,
        postNo: Int,
        postInfo: PostInfo?,
        adHost: AdRequestFactory
    ) {
        // The other fields are fixed, so only postNo differs between calls.
        updateAds(lifecycleOwner, AdParams(postNo, visible = true, clickable = false, timestamp = 0L), postInfo, adHost)
    }

    fun bindReadAd(readAd: ReadAd?) {
        if (destroyed.get()) return

        readAd ?: return
        // An ad already shown is kept unless the incoming one reports itself replaceable.
        if (adContainer != null && adContainer!!.childCount != 0 && !readAd.isReplaceable()) return

        // An invalid ad empties the container but leaves it and the header visible.
        if (!readAd.isValid()) {
            adContainer?.let {
                if (it.childCount != 0) adContainer?.removeAllViews()
            }
            return
        } else if (readAd.adMobAd() != null) {
            readAd.adMobAd()?.let {
                addAdMobAd(it)
            }
        } else if (readAd.adFitBinder() != null) {
            readAd.adFitBinder()?.let {
                addAdFitAd(it)
            }
        } else if (readAd.adPieAd() != null && readAd.adPieView() != null) {
            readAd.adPieView()?.let {
                addAdpieAd(it)
            }
        } else if (readAd.adMixerView() != null) {
            readAd.adMixerView()?.let {
                addAdmixerAd(it)
            }
        }
    }

    /**
     * The listener is removed on the first child, so only the MediaView's first added child is
     * styled. An ImageView child keeps its aspect ratio and is aligned to the top.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        (parent as? ViewGroup)?.setOnHierarchyChangeListener(null)

        if (child is ImageView) {
            child.setAdjustViewBounds(true)
            child.setScaleType(ImageView.ScaleType.FIT_START)
        }
    }

    /**
     * Removals need no handling.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
    }

    /**
     * Restores the header and sets the spacer height in place on its existing layout params,
     * before each ad is attached.
     */
    private fun resetSpacer() {
        headerView?.visibility = View.VISIBLE
        spacerView?.let {
            val layoutParams = it.layoutParams
            layoutParams?.let { params ->
                params.height = ViewUtils.getDimensionPixelSize(R.dimen.view_ad_spacer_height)
            }
        }
    }

    /**
     * The flag is set before teardown, so calls made after this return early; boundAdParams is not
     * cleared.
     */
    override fun onDestroy() {
        destroyed.set(true)
        adManager?.let {
            it.onDestroy()
            adManager = null
        }

        AdContainerHelper.clear(adContainer)
    }

    /**
     * Does nothing when no manager exists, including after onDestroy.
     */
    override fun onPause() {
        adManager?.onPause()
    }

    /**
     * Like onPause, this is a no-op without a manager.
     */
    override fun onResume() {
        adManager?.onResume()
    }

}
