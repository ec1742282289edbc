package com.zenderia.app.read

import com.google.android.gms.ads.nativead.NativeAd
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.mitetix.admixerssp.ads.NativeAdView

/**
 * A native ad loaded for the read screen's comment slot: the ad of the one source that filled it.
 * A replaceable one takes the slot even when an ad is already shown there.
 */
class ReadAd(
    private val adMob: NativeAd? = null,
    private val adFit: AdFitNativeAdBinder? = null,
    private val adPie: com.gomfactory.adpie.sdk.NativeAd? = null,
    private val adPieNativeView: com.gomfactory.adpie.sdk.nativeads.NativeAdView? = null,
    private val adMixer: NativeAdView? = null,
    private val replaceable: Boolean = false,
) {
    fun adMobAd(): NativeAd? = adMob

    fun adFitBinder(): AdFitNativeAdBinder? = adFit

    fun adPieAd(): com.gomfactory.adpie.sdk.NativeAd? = adPie

    fun adPieView(): com.gomfactory.adpie.sdk.nativeads.NativeAdView? = adPieNativeView

    fun adMixerView(): NativeAdView? = adMixer

    fun isReplaceable(): Boolean = replaceable

    /** Whether it holds an ad that can be shown. */
    fun isValid(): Boolean = adMob != null || adFit != null || (adPie != null && adPieNativeView != null) || adMixer != null
}
