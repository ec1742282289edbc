/*
 * One sheet row: title, optional icon resource and count, and a checked flag.
 */
package com.zenderia.app.archive.view.bottomsheet

data class ArchiveBottomSheetItem(
    val title: String,
    val icon: Int?,
    val count: Int?,
    val isSelected: Boolean
) {
    fun isCheckedState() = isSelected
}
