/*
 * Pairs an optional success result with an optional failure result.
 */
package com.zenderia.app.post.fragments

data class ImgNotePrefix(
    val success: SuccessResult? = null,
    val failure: FailureResult? = null
)
