package com.zenderia.app.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.ContentItem
import com.zenderia.app.util.AppConfig

/**
 * The read screen's top ad slot above a flagged post's header (row 10000014): the "ad_read_top"
 * sources of the app config, built anew for each post. It collapses while ads are turned off.
 */
class PostReadNativeAdView(context: Context) : PostReadTopAdView(context) {
    fun bindAd(
        lifecycleOwner: LifecycleOwner,
        postNo: Int,
        postInfo: PostInfo?,
        adHost: AdRequestFactory,
    ) {
        val params = ContentItem.AdParams(postNo, visible = !AppConfig.isAdDisabled(), clickable = false, timestamp = 0L)
        bindAds(lifecycleOwner, params, postInfo, adHost)
    }
}
