package com.zenderia.app.ad.support

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenderia.app.util.PromptCounter
import java.lang.ref.WeakReference

/**
 * A banner source: it puts the SDK's banner view of type V in the container and asks it for an
 * ad. The banner refreshes itself, so a later load keeps the view it has.
 */
abstract class BannerSequence<V : View>(parent: ViewGroup) : AdSequence() {
    private val containerRef = WeakReference(parent)
    private var destroyed = false
    protected var bannerView: V? = null
        private set

    protected abstract fun createBanner(context: Context): V

    protected abstract fun loadBanner(banner: V)

    protected abstract fun destroyBanner(banner: V)

    override fun load() {
        if (destroyed || bannerView != null) return
        val container = containerRef.get() ?: return
        AdContainerHelper.prepare(container)
        val banner = createBanner(container.context)
        bannerView = banner
        container.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        loadBanner(banner)
    }

    protected fun onBannerLoaded() {
        if (!destroyed) PromptCounter.INSTANCE.reset()
    }

    protected fun onBannerFailed(name: String, error: Any) {
        if (!destroyed) notifyLoadFailed("$name banner failed: $error")
    }

    override fun isDestroyed(): Boolean = destroyed

    override fun setDestroyed(value: Boolean) {
        destroyed = value
    }

    override fun destroy() {
        setDestroyed(true)
        bannerView?.let {
            destroyBanner(it)
            (it.parent as? ViewGroup)?.removeView(it)
        }
        bannerView = null
        containerRef.clear()
    }
}
