/*
 * Helpers that find a post's selected PostHead by matching headSelectedId against heads, giving
 * null if heads is null or nothing matches.
 */
package com.zenderia.app.internal

import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.PostModify
import com.zenderia.app.response.PostHead

fun PostInfo.findPostHead(): PostHead? = heads?.find { it.id == headSelectedId }

fun PostModify.findModifyPostHead(): PostHead? = heads?.find { it.id == headSelectedId }

fun isSpecialHead(head: PostHead?): Boolean {
    // Both id and type must match, and a null head never counts.
    return head != null && head.id == 999 && head.type == 9
}
