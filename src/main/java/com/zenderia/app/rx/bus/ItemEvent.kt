/*
 * Carries an integer type code and an optional recent-search record; three type constants are
 * declared.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.realm.RecentSearch

class ItemEvent(val type: Int, val item: RecentSearch? = null) {

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
    }

}
