/*
 * Carries a URL with an optional sequence number, an external flag and a kind code.
 */
package com.zenderia.app.rx.bus

class LinkEvent(val sequence: Long?, val url: String, val external: Boolean, val kind: Int) {

    companion object {
        const val KIND_0 = 0
        const val KIND_1 = 1
    }

}
