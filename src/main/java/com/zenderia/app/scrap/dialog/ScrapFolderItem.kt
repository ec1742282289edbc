/*
 * Pairs a scrap folder with its checked state in the selection list.
 */
package com.zenderia.app.scrap.dialog

import com.zenderia.app.response.ScrapFolder

data class ScrapFolderItem(
    val folder: ScrapFolder,
    val checked: Boolean,
) {
    val isSelected: Boolean get() = checked
}
