package com.zenderia.app.model

/** A dccon picked to be sent as a comment: its package, its index in the package and its image key. */
class ReplyContent(private val packageIdx: Int, private val detailIdx: Int, private val key: String?) {
    fun packageIndex(): Int = packageIdx

    fun detailIndex(): Int = detailIdx

    fun imageKey(): String? = key
}
