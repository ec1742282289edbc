/*
 * Builds the full tab order: a recent tab with id "0" first, then the visible favorite folders,
 * then one tab per package.
 */
package com.zenderia.app.read

import com.zenderia.app.view.dccon.DcconTab
import com.zenderia.app.view.dccon.DcconType

data class DcconData(
    val dcconList: CoreDcconData = CoreDcconData(),
    val favoriteData: CoreFavoriteDcconData = CoreFavoriteDcconData(),
) {
    fun toDcconItems(): List<DcconTab> = mutableListOf<DcconTab>().apply {
        add(DcconTab("0", DcconType.RECENT))
        addAll(favoriteData.toDcconItems())
        addAll(dcconList.toDcconItems())
    }
}
