/*
 * Builds a popup ad from a PopupModel. Its init splits the model's path spec into a location and a
 * layout, derives the ad type from the location, and creates the RequestInfo and ImageLoader that
 * view binding and tracker sending later share. loadImages fetches every "default" URL at the same
 * time through the AdServices image fetcher and stores the url/BitmapDrawable pairs in the images
 * map only when all of them succeed. createController hands that same map instance to a
 * PopupController. The first event from the image loader's source cancels the condition, and
 * release resets it.
 */
package com.kakao.adfit.ads.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import com.kakao.adfit.asset.ImageAsset
import com.kakao.adfit.common.AdDisposable
import com.kakao.adfit.common.AdLogger
import com.kakao.adfit.common.AdViewBinder
import com.kakao.adfit.common.AdViewDelegate
import com.kakao.adfit.condition.PopupCondition
import com.kakao.adfit.core.AdServices
import com.kakao.adfit.core.ImageLoader
import com.kakao.adfit.core.ImageResult
import com.kakao.adfit.core.PopupExtras
import com.kakao.adfit.core.RequestInfo
import com.kakao.adfit.core.Tracker2
import com.kakao.adfit.model.PopupController
import com.kakao.adfit.model.PopupModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.toList

/**
 *
 * AdFitPopupAd 구현체.
 *
 * @param responseId 애드핏 서버 API 응답의 리턴값.
 * @param model 애드핏 광고의 이미지 URL 등의 데이터.
 * @param extras 애드핏 광고의 추가정보.
 * @param condition 애드핏 광고의 노출 조건 처리 담당.
 */
internal class AdFitPopupAdImpl(
    context: Context,
    adUnitId: String,
    responseId: String,
    private val model: PopupModel,
    private val extras: PopupExtras?,
    private val condition: PopupCondition
) : AdFitPopupAd() {

    private val context: Context = context

    val tag: String = "AdFitPopupAd($adUnitId/$responseId)"

    override val type: Type
    val location: PopupLocation
    val layout: PopupLayout
    private val requestInfo: RequestInfo
    val imageLoader: ImageLoader
    val isPreloaded: Boolean

    init {
        // A path spec with no "/" yields a single element, so getOrNull(1) gives null and the
        // layout comes from PopupLayout.from(null) instead of throwing.
        val specs = model.pathSpec.split("/")
        location = parseLocation(specs.getOrNull(0))
        // The when covers both PopupLocation values with no else branch, so the type always
        // mirrors the location: Transition maps to Transition and Exit maps to Exit.
        type = when (location) {
            PopupLocation.Transition -> Type.Transition
            PopupLocation.Exit -> Type.Exit
        }
        layout = parseLayout(specs.getOrNull(1))

        requestInfo = RequestInfo(
            context,
            responseId,
            adUnitId,
            model.requestKey
        )
        imageLoader = ImageLoader(
            context,
            model.loaderConfig,
            requestInfo
        )

        isPreloaded = extras?.isPreloaded ?: false

        // The var starts as an empty placeholder so the lambda can refer to it. If the callback
        // ran before subscribe returned, it would dispose that placeholder and leave the real
        // subscription open.
        var subscription = AdDisposable.empty()
        subscription = imageLoader.source.subscribe {
            // 이벤트를 받으면 condition 객체를 취소하고 구독을 해제한다.
            condition.cancel()
            subscription.dispose()
        }
    }

    /**
     * Only loadImages fills this map, keyed by image URL, and it writes to it only after every
     * requested image has loaded.
     */
    private val images = HashMap<String, BitmapDrawable>()

    private fun parseLayout(value: String?): PopupLayout {
        return PopupLayout.from(value)
    }

    private fun parseLocation(value: String?): PopupLocation {
        return PopupLocation.from(value)
    }

    /**
     * Uses the same "default" key that loadImages passes to getUrls, so the controller's images
     * match the ones prepared there.
     */
    fun createController(context: Context): PopupController {
        return PopupController(context, model.extraParams, images, "default")
    }

    fun getImage(id: String): ImageAsset? {
        return model.imageAssets[id]
    }

    /**
     * Returns true at once when there are no URLs. Returns false on any load failure or count
     * mismatch. CancellationException is rethrown so that cancelling the coroutine still
     * propagates.
     */
    suspend fun loadImages(): Boolean {
        val urls = model.getUrls("default")
        if (urls.isEmpty()) {
            return true
        }
        // Both branches follow the same logic. The logging branch only adds elapsed-time messages
        // measured with elapsedRealtime.
        val entries = if (!AdLogger.isEnabled) {
            try {
                fetchImages(urls).also {
                    // For example, 3 requested URLs with 2 results throws here, the catch turns it
                    // into null, and the method returns false.
                    if (it.size != urls.size) {
                        throw RuntimeException(
                            "The number of loaded images does not match the number of requested URLs. [req = ${urls.size}][result = ${it.size}]"
                        )
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                null
            }
        } else {
            AdLogger.d("Image preparing started.")
            val started = SystemClock.elapsedRealtime()
            try {
                fetchImages(urls).also {
                    if (it.size != urls.size) {
                        throw RuntimeException(
                            "The number of loaded images does not match the number of requested URLs. [req = ${urls.size}][result = ${it.size}]"
                        )
                    }
                    val elapsed = SystemClock.elapsedRealtime() - started
                    AdLogger.d("Image preparing completed. [elapsed = $elapsed ms]")
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val elapsed = SystemClock.elapsedRealtime() - started
                AdLogger.d("Image preparing failed. [elapsed = $elapsed ms]")
                null
            }
        }
        // On failure the map is left untouched, so partial results are never stored.
        entries ?: return false
        images.putAll(entries)
        return true
    }

    /**
     * merge collects every per-URL flow concurrently, so pairs arrive in completion order rather
     * than URL order. toList waits until every flow completes. A Failure in any one flow throws
     * and ends the whole merge.
     */
    private suspend fun fetchImages(urls: List<String>): List<Pair<String, BitmapDrawable>> {
        val imageFetcher = AdServices.get(context).imageFetcher
        val resources = context.resources
        return urls
            .map { url ->
                PopupImageFlow(
                    source = imageFetcher.fetch(url),
                    url = url,
                    resources = resources
                )
            }
            .merge()
            .toList()
    }

    fun bindView(
        name: String,
        v: View,
        viewDelegate: AdViewDelegate
    ): AdViewBinder {
        return AdViewBinder(
            name,
            v,
            viewDelegate,
            imageLoader,
            extras
        )
    }

    /**
     * 광고 노출 조건 상태를 초기화한다.
     */
    fun release() {
        condition.reset()
    }

    /**
     * An empty list returns early, so AdServices is not called.
     */
    fun sendTrackers(trackers: List<Tracker2>) {
        if (trackers.isEmpty()) {
            return
        }
        AdServices.get(context).sendTrackers(trackers, null, requestInfo)
    }

    /**
     * Wraps one fetch flow so that each image it produces is tagged with the URL it came from.
     */
    private class PopupImageFlow(
        private val source: Flow<ImageResult>,
        private val url: String,
        private val resources: Resources
    ) : Flow<Pair<String, BitmapDrawable>> {

        override suspend fun collect(collector: FlowCollector<Pair<String, BitmapDrawable>>) {
            val emitter = PopupImageEmitter(
                url = url,
                resources = resources,
                collector = collector
            )
            source.collect(emitter)
        }

        private class PopupImageEmitter(
            private val collector: FlowCollector<Pair<String, BitmapDrawable>>,
            private val url: String,
            private val resources: Resources
        ) : FlowCollector<ImageResult> {

            /**
             * A Success becomes a BitmapDrawable built with the app Resources, which sets its
             * density from them. A Failure is rethrown with the original error as its cause, which
             * aborts fetchImages.
             */
            override suspend fun emit(value: ImageResult) {
                when (value) {
                    is ImageResult.Success -> {
                        val bitmap = value.bitmap
                        collector.emit(Pair(url, BitmapDrawable(resources, bitmap)))
                    }
                    is ImageResult.Failure -> {
                        throw RuntimeException(
                            "Image loading failed. [url = $url]",
                            value.error
                        )
                    }
                }
            }
        }
    }
}
