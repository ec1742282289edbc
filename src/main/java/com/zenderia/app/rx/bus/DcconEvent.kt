package com.zenderia.app.rx.bus

/** Asks the read screen to show a dccon: its code, its file name, whether it moves, and what to do with it ([TYPE_DETAIL] opens its detail). */
class DcconEvent(val code: Long, val fileName: String, val isAnimated: Boolean, val type: Int) {
    companion object {
        const val TYPE_DETAIL = 1
    }
}
