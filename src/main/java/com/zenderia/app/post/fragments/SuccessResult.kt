/*
 * Pairs a file number with notes keyed by integer, each a text and an optional number.
 */
package com.zenderia.app.post.fragments

data class SuccessResult(
    val fileno: String,
    val notes: Map<Int, Pair<String, Double?>>,
) {
    override fun toString(): String = "Success(fileno=$fileno, notes=$notes)"
}
