/*
 * Carries a reply item with its list position, a type code and a flag that defaults to true.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.response.ReplyItem

/**
 * 댓글
 * */
class ReplyEvent(val type: Int, val position: Int, val replyItem: ReplyItem, val flag: Boolean = true) {

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
    }

}
