package com.zenderia.app.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.read.ContentItem
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.Tool

/**
 * The banner under a post's comments (row 10000029, shown while the app config's reply banner is
 * on): the "ad_reply_banner" sources, built anew for each post. It collapses while ads are off.
 */
class PostReadContentAdView(context: Context) : PostReadTopAdView(context, AppConfig::replyBannerAdConfig) {
    fun bind(postNo: Int, adHost: AdRequestFactory) {
        val owner = Tool.unwrapContext(context) as? LifecycleOwner ?: return
        val params = ContentItem.AdParams(postNo, visible = !AppConfig.isAdDisabled(), clickable = false, timestamp = 0L)
        bindAds(owner, params, null, adHost)
    }
}
