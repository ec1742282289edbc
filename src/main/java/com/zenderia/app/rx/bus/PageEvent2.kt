/*
 * Carries a single mode value; three mode constants are declared.
 */
package com.zenderia.app.rx.bus

class PageEvent2(val mode: Int) {

    companion object {

        const val MODE_0 = 0

        const val MODE_1 = 1

        const val MODE_2 = 2

    }

}
