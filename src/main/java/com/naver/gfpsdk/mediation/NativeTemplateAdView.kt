/*
 * Declares a renderer that a Factory builds for a given Context. The renderer fills a
 * GfpNativeAdView from a NativeAssetProvider under RenderingOptions, and is called again with the
 * same inputs when the user's interest state changes.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.gfpsdk.GfpNativeAdView
import unnamed.MediaData

internal interface NativeTemplateAdView {
    interface Factory {
        fun create(context: Context): NativeTemplateAdView
    }

    fun bind(
        nativeAdView: GfpNativeAdView,
        assetProvider: NativeAssetProvider,
        options: RenderingOptions,
    )

    fun onUserShowInterestChanged(
        userShowInterested: Boolean,
        assetProvider: NativeAssetProvider,
        options: RenderingOptions,
    )

    data class RenderingOptions(
        val visualKey: String?,
        val mediaData: MediaData,
        val isDarkMode: Boolean,
    )
}
