package com.zenderia.app.read

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.ad.AdItem
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.ad.AdType
import com.zenderia.app.view.PostReadCommentAdView
import com.zenderia.app.util.AppConfig
import com.gomfactory.adpie.sdk.nativeads.NativeAdView
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import java.lang.ref.WeakReference

/**
 * Loads the native ad of the read screen's comment slot (row 10000013): the native sources of the
 * "ad_comment" config in order, AdMob or AdPie, until one fills, and shows it in the slot's view.
 * Nothing loads while the app config turns ads off; with none filled the slot stays empty.
 */
class ReplyAdManager(
    context: Context?,
    @Suppress("UNUSED_PARAMETER") parent: RecyclerView.Adapter<*>?
) {
    private val contextRef = WeakReference(context)
    private var viewRef = WeakReference<PostReadCommentAdView>(null)
    private val adItems = ArrayList<AdItem>()
    private var readAd: ReadAd? = null
    private var adpieAd: com.gomfactory.adpie.sdk.NativeAd? = null
    private var loading = false
    private var destroyed = false
    private var pass = 0

    /** The slot's view shows the ad held now and is handed the one a running load brings. */
    fun bindView(view: PostReadCommentAdView) {
        viewRef = WeakReference(view)
        view.bindReadAd(readAd)
        load()
    }

    /** Starts a pass over the sources unless one runs or an ad is held. */
    fun load() {
        if (destroyed || loading || readAd != null || AppConfig.isAdDisabled()) return
        adItems.clear()
        adItems.addAll(AdItem.parse(AppConfig.commentAdConfig()).filter { it.type == AdType.ADMOB_NATIVE || it.type == AdType.ADPIE_NATIVE })
        loadNextAd()
    }

    private fun loadNextAd() {
        val context = contextRef.get()
        val next = adItems.removeFirstOrNull()
        loading = !destroyed && context != null && next != null
        if (!loading) return
        val gen = pass
        if (next!!.type == AdType.ADMOB_NATIVE) {
            val listener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (gen == pass) loadNextAd()
                }
            }
            AdLoader.Builder(context!!, next.unitId)
                .forNativeAd { if (gen == pass) show(ReadAd(adMob = it)) else it.destroy() }
                .withAdListener(listener)
                .build()
                .loadAd(AdRequestFactory(false).build())
        } else {
            val binder = NativeAdViewBinder.Builder(R.layout.post_read_comment_top_ad_layout_only_ad)
                .setIconImageId(R.id.imageProfile)
                .setTitleId(R.id.textTitle)
                .setDescriptionId(R.id.textDescription)
                .setMainId(R.id.adMediaView)
                .setCallToActionId(R.id.buttonCallToAction)
                .setOptOutId(R.id.btnAdChoice)
                .build()
            adpieAd = com.gomfactory.adpie.sdk.NativeAd(context!!, next.unitId, binder).also { pieAd ->
                pieAd.setAdListener(object : com.gomfactory.adpie.sdk.NativeAd.AdListener {
                    override fun onAdLoaded(adView: NativeAdView?) =
                        if (gen != pass) Unit else if (adView == null) loadNextAd() else show(ReadAd(adPie = pieAd, adPieNativeView = adView))

                    override fun onAdFailedToLoad(errorCode: Int) {
                        if (gen == pass) loadNextAd()
                    }

                    override fun onAdShown() = Unit

                    override fun onAdClicked() = Unit
                })
                pieAd.loadAd()
            }
        }
    }

    private fun show(ad: ReadAd) {
        loading = false
        if (destroyed) {
            ad.adMobAd()?.destroy()
            return
        }
        readAd = ad
        viewRef.get()?.bindReadAd(ad)
    }

    /** Drops the ad held, so the next post's slot loads its own. */
    fun clear() {
        readAd?.adMobAd()?.destroy()
        readAd = null
        adpieAd?.destroy()
        adpieAd = null
        adItems.clear()
        loading = false
        pass++
    }

    fun destroy() {
        clear()
        destroyed = true
        viewRef.clear()
        contextRef.clear()
    }
}
