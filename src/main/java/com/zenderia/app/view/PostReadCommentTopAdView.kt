package com.zenderia.app.view

import android.content.Context
import com.zenderia.app.read.ReadAd
import com.zenderia.app.read.ReplyTopNativeAdLoader
import com.zenderia.app.util.AppConfig

/**
 * The native ad row among the lower comments (row 100000128): it shows the ad the read screen's
 * ReplyTopNativeAdLoader holds (the loader binds it again when its pass ends). Nothing shows
 * while the app config turns ads off.
 */
class PostReadCommentTopAdView(context: Context) : PostReadCommentAdView(context) {
    fun bind(loader: ReplyTopNativeAdLoader?) {
        loader ?: return
        if (AppConfig.isAdDisabled()) return
        // An ad the loader dropped for a reload gives way to the next; a slot without one stays empty.
        bindReadAd(
            ReadAd(
                adMob = loader.getAdMobAd(),
                adPie = loader.getAdpieAd(),
                adPieNativeView = loader.getAdpieView(),
                replaceable = loader.consumeReloadFlag(),
            )
        )
    }
}
