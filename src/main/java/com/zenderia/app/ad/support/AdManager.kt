package com.zenderia.app.ad.support

/**
 * Drives the ad sources of one slot in their config order: it loads the first, and each one that
 * fails is destroyed and the next loaded. When the last one fails the sequence is consumed and
 * the listener hears of it.
 */
class AdManager @JvmOverloads constructor(
    private val sequences: List<AdSequence>,
    private val listener: AdSupportListener? = null,
) {
    private var index = 0
    private var destroyed = false

    init {
        sequences.forEach { it.onLoadFailed = ::onLoadFailed }
        if (sequences.isEmpty()) listener?.onAdSequenceConsumed() else sequences[0].load()
    }

    /** The source showing or loading now; once all failed, the last one. */
    fun currentAd(): AdSequence? = sequences.getOrNull(minOf(index, sequences.size - 1))

    private fun onLoadFailed(sequence: AdSequence) {
        if (destroyed || sequences.getOrNull(index) !== sequence) return
        sequence.destroy()
        index++
        val next = sequences.getOrNull(index)
        if (next != null) next.load() else listener?.onAdSequenceConsumed()
    }

    fun onPause() {
        sequences.getOrNull(index)?.pause()
    }

    /** A source that shows an ad refreshes it; each source keeps its own pace. */
    fun onResume() {
        sequences.getOrNull(index)?.let {
            it.resume()
            it.load()
        }
    }

    fun onDestroy() {
        destroyed = true
        sequences.forEach { it.destroy() }
    }
}
