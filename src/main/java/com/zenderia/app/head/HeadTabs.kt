package com.zenderia.app.head

import com.zenderia.app.response.PostHead

/**
 * The post heads of a gallery as the user arranged them.
 */
class HeadTabs {
    companion object {
        /**
         * [heads] without the ones in [hiddenIds], those in [listedIds] first in that order, then the
         * others in their own order. With no listed ids the gallery's order stays.
         */
        fun arrange(heads: List<PostHead>, hiddenIds: List<Int>, listedIds: List<Int>): List<PostHead> {
            val shown = heads.filterNot { hiddenIds.contains(it.headId) }
            val listed = listedIds.mapNotNull { id -> shown.firstOrNull { it.headId == id } }
            return listed + shown.filterNot { listed.contains(it) }
        }
    }
}
