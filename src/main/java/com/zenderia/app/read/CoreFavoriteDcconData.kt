/*
 * Pairs each favorite folder with the icon list at the same index, writing the icon count into the
 * folder. Visible folders become favorite tabs.
 */
package com.zenderia.app.read

import com.zenderia.app.model.DcConFolder
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.view.dccon.DcconTab
import com.zenderia.app.view.dccon.DcconType

class CoreFavoriteDcconData(
    folderList: List<DcConFolder> = emptyList(),
    iconList: List<List<DcConIcon>> = emptyList(),
) {
    /**
     * zip stops at the shorter list, so unmatched folders or icon lists are dropped.
     */
    val folders: List<DcconFavoriteFolder> = folderList.zip(iconList)
        .map { (folder, icons) ->
            folder.count = icons.size
            DcconFavoriteFolder(folder, icons)
        }

    fun toDcconItems(): List<DcconTab> {
        return folders
            .filterNot { DcConFolder.isHidden(it.info.hide) }
            .map {
                DcconTab(
                    it.info.name,
                    DcconType.FAVORITE
                )
            }
    }
}
