/*
 * Hosts a banner ad at the bottom of a post's comment area and ties the ad's lifetime to the
 * screen's pause, resume and destroy calls. bindAd decides whether the current ad can be kept or
 * must be replaced, and loadAd builds a fresh AdHandler from remotely configured ad units,
 * carrying post details for analytics. Callers are expected to call bindAd on each bind and
 * onDestroy once at the end; after onDestroy every later bindAd is ignored.
 */
package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenderia.app.android.R
import com.zenderia.app.model.PostInfo
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdAnalyticsSubscriber
import unnamed.AdCallback
import unnamed.AdEventHandler
import unnamed.AdHandler
import unnamed.AdPartnerInfo
import unnamed.AdSourceInfo
import unnamed.AdUnitConfig
import unnamed.AdViewCleaner
import com.zenderia.app.util.RemoteConfig
import unnamed.ViewLifecycle

class PostReadCommentBottomAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewLifecycle {

    /**
     * Inflated child that receives the ad; it is also what the handler renders into and what
     * onDestroy releases.
     */
    private val adContainer: FrameLayout
    /**
     * Last partner info bound; bindAd compares against it with equals to decide between reuse and
     * a fresh load.
     */
    private var currentAdInfo: AdPartnerInfo? = null
    private var adHandler: AdHandler? = null
    /**
     * Atomic so a destroy seen on one thread stops later binds; once set, it is never cleared.
     */
    private val destroyed = AtomicBoolean(false)

    init {
        View.inflate(context, R.layout.view_ad_divider_container, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        adContainer = findViewById(R.id.ad_container)
    }

    fun loadAd(
        adInfo: AdSourceInfo,
        postInfo: PostInfo?,
        callback: AdCallback
    ) {
        // Tears down the previous handler first, so at most one handler drives adContainer at a
        // time.
        adHandler?.onDestroy()

        // Ad units are read from remote config on every load, so a changed config takes effect at
        // the next reload, not mid-display.
        val adUnits = AdUnitConfig.parse(RemoteConfig.getList("and_ad_banner_read_bottom"))
        adHandler = AdHandler.create(
            adUnits,
            adContainer,
            AdUnitConfig.toRequests(adUnits),
            callback = AdEventHandler(
                callback,
                null,
                AdAnalyticsSubscriber(
                    analyticsSourceInfo = adInfo,
                    categoryId = postInfo?.categoryId?.toString().orEmpty(),
                    galleryId = postInfo?.galleryId.orEmpty(),
                    postNo = postInfo?.postNumber?.toString().orEmpty(),
                    postSubject = postInfo?.subject.orEmpty()
                )
            )
        )
    }

    fun bindAd(
        adInfo: AdSourceInfo,
        adPartnerInfo: AdPartnerInfo?,
        postInfo: PostInfo?,
        callback: AdCallback
    ) {
        // Nothing happens after onDestroy, nor while this remote flag reads true.
        if (destroyed.get() || RemoteConfig.getBoolean("and_read_like_bottom_ad_enable")) {
            return
        }

        // Same partner info as last time: keep the existing handler unless it reports it needs a
        // reload.
        if (currentAdInfo == adPartnerInfo) {
            val adHandler = adHandler

            if (adHandler?.needsReload() == true) {
                loadAd(adInfo, postInfo, callback)
            } else {
                // If no handler exists yet, the safe call makes this branch do nothing.
                adHandler?.onResume()
            }
        } else {
            // A new partner info makes the view visible again at full width and wrapping height
            // before starting a new load.
            currentAdInfo = adPartnerInfo
            visibility = View.VISIBLE
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            adContainer.visibility = View.VISIBLE
            loadAd(adInfo, postInfo, callback)
        }
    }

    override fun isActive(): Boolean {
        return false
    }

    override fun onPause() {
        adHandler?.onPause()
    }

    override fun onResume() {
        adHandler?.onResume()
    }

    /**
     * Marks destroyed before releasing, so a bindAd arriving afterwards returns early instead of
     * creating a new handler.
     */
    override fun onDestroy() {
        destroyed.set(true)
        adHandler?.onDestroy()
        adHandler = null
        AdViewCleaner.release(adContainer)
    }
}
