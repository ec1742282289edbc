/*
 * Carries an index and a total, and declares two named integer constants.
 */
package com.zenderia.app.rx.bus

class IndexChangedEvent(
    val index: Int,
    val total: Int
) {

    companion object {
        const val VALUE_0 = 0
        const val VALUE_1 = 1
    }

}
