package com.zenderia.app.ad.support

import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * The last source of a slot whose ads all failed: it leaves the slot empty and never fails.
 */
class AdEmptyPlaceholder(parent: ViewGroup) : AdSequence() {
    private val containerRef = WeakReference(parent)
    private var destroyed = false

    override fun load() {
        if (!destroyed) AdContainerHelper.clear(containerRef.get())
    }

    override fun pause() = Unit

    override fun resume() = Unit

    override fun destroy() {
        setDestroyed(true)
        containerRef.clear()
    }

    override fun isDestroyed(): Boolean = destroyed

    override fun setDestroyed(value: Boolean) {
        destroyed = value
    }
}
