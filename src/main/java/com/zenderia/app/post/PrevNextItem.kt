/*
 * Holds a post key and subject with optional prev and next keys and display flags.
 */
package com.zenderia.app.post

data class PrevNextItem(
    val prev: ListPostKey?,
    val next: ListPostKey?,
    val key: ListPostKey,
    val subject: String,
    val spoilerWord: String = "",
    val isBlocked: Boolean = false
)
