package com.zenderia.app.ad.support

/**
 * One ad source of a slot. An AdManager asks the sources of a slot in turn: each loads into the
 * slot's container and reports through notifyLoadFailed when it has no ad, and the next is asked.
 */
abstract class AdSequence {
    internal var onLoadFailed: ((AdSequence) -> Unit)? = null

    abstract fun load()

    abstract fun pause()

    abstract fun resume()

    abstract fun destroy()

    abstract fun isDestroyed(): Boolean

    abstract fun setDestroyed(value: Boolean)

    /** A source that is gone can show nothing more, so its slot is built anew. */
    open fun shouldRecreate(): Boolean = isDestroyed()

    fun notifyLoadFailed(message: String) {
        onLoadFailed?.invoke(this)
    }
}
