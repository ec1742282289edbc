package com.zenderia.app.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.read.ContentItem
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.Tool

/**
 * The read screen's top ad slot under the post's header (row 10000012, in place of the flagged
 * post's PostReadNativeAdView): the "ad_read_top" sources, built anew for each post. It collapses
 * while ads are turned off.
 */
class PostReadImageAdView(context: Context) : PostReadTopAdView(context) {
    fun bind(
        galleryId: String?,
        postGalleryId: String?,
        postNo: Int,
        @Suppress("UNUSED_PARAMETER") itemPostNo: Int,
    ) {
        // The screen's activity owns the Naver banners' lifetime.
        val owner = Tool.unwrapContext(context) as? LifecycleOwner ?: return
        val params = ContentItem.AdParams(postNo, visible = !AppConfig.isAdDisabled(), clickable = false, timestamp = 0L)
        bindAds(owner, params, null, AdRequestFactory(postGalleryId ?: galleryId.orEmpty(), null))
    }
}
