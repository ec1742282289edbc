package com.zenderia.app.ad.support

import android.view.ViewGroup
import android.widget.TextView
import com.zenderia.app.ad.AdPlacement
import com.zenderia.app.model.AdScriptItem
import com.zenderia.app.util.GalleryApi
import rx.Subscription
import java.lang.ref.WeakReference

/**
 * The community's own ad for a list row: the list-top script the server runs for this gallery or
 * category, shown as its text. With none running the source fails and the row's next one is asked.
 * Every placement (adPort) shows the same list-top scripts.
 */
class DcAd(
    private val galleryId: String,
    private val categoryId: Int,
    parent: ViewGroup,
    @Suppress("UNUSED_PARAMETER") adPort: AdPlacement? = null,
) : AdSequence() {
    private val containerRef = WeakReference(parent)
    private var subscription: Subscription? = null
    private var destroyed = false

    override fun load() {
        if (destroyed || subscription != null) return
        subscription = GalleryApi.adList().subscribe({ response ->
            val container = containerRef.get() ?: return@subscribe
            val text = AdScriptItem.findAdText(response.listTopAd, galleryId, categoryId)
            if (text.isBlank()) {
                subscription = null
                notifyLoadFailed("DC ad: no script for $galleryId")
            } else {
                AdContainerHelper.prepare(container)
                container.addView(TextView(container.context).also { it.text = text })
            }
        }, { error ->
            subscription = null
            notifyLoadFailed("DC ad failed: ${error.message}")
        })
    }

    override fun pause() = Unit

    override fun resume() = Unit

    override fun destroy() {
        setDestroyed(true)
        subscription?.unsubscribe()
        subscription = null
        containerRef.clear()
    }

    override fun isDestroyed(): Boolean = destroyed

    override fun setDestroyed(value: Boolean) {
        destroyed = value
    }
}
