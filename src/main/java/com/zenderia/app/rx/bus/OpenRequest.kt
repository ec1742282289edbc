/*
 * Carries an open mode with an optional target and page type; the overloads let Java callers omit
 * both.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.browser.WebPageType

class OpenRequest @JvmOverloads constructor(
    val type: Int,
    val target: String? = null,
    val browser: WebPageType? = null
) {
    companion object {
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
    }
}
