/*
 * A sealed family of list changes, named for the shared-flow bus: a column value, one group's
 * data, or favorite folders with a position, change type and updated folder index, which default
 * to -1, UPDATE and -1.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.read.DcconData
import com.zenderia.app.read.DcconFavoriteFolder

@SharedFlowEventBus.EventName("dccon.event")
sealed class ListChange {

    enum class ChangeType {
        UPDATE,
        DELETE,
        FAV
    }

    data class ColumnChanged(val column: Int) : ListChange()

    data class GroupChanged(val data: DcconData) : ListChange()

    data class FavoriteChanged(
        val data: List<DcconFavoriteFolder>,
        val position: Int = -1,
        val type: ChangeType = ChangeType.UPDATE,
        val updatedFolderIndex: Int = -1
    ) : ListChange()

}
