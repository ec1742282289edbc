/*
 * Shows a read-only bottom sheet of folder names with one folder marked as selected. The secondary
 * constructors copy the folders and submit rows, selecting by name; the four-argument one also
 * replaces the title. Taps change the selection only after setPositiveButtonVisible has been
 * called, because that is where the click handler is registered.
 */
package com.zenderia.app.archive.view.bottomsheet

import android.content.Context
import com.zenderia.app.R

class FolderSelectBottomSheet(context: Context) : ArchiveBottomSheet(context) {
    private val folderNames = mutableListOf<String>()

    override val title: String
        get() = context.getString(R.string.archive_select_folder)

    override val isEditable: Boolean
        get() = false

    override fun setPositiveButtonVisible(isVisible: Boolean) {
        super.setPositiveButtonVisible(isVisible)
        setOnViewHolderClickListener(::selectFolder)
    }

    constructor(context: Context, folders: List<String>, selectedFolderName: String?) : this(context) {
        // The names are kept so that selectFolder can rebuild every row later.
        this.folderNames.addAll(folders)

        // Selection here matches by name, so duplicate names that equal selectedFolderName are all
        // marked as selected.
        submitItems(
            folderNames.map { folderName -> ArchiveBottomSheetItem(title = folderName, icon = null, count = null, isSelected = folderName == selectedFolderName) }
        )
    }

    constructor(context: Context, folders: List<String>, selectedFolderName: String?, title: String) : this(context, folders, selectedFolderName) {
        setTitle(title)
    }

    private fun selectFolder(position: Int) {
        // A negative position is clamped to 0, so -1 selects the first folder. A position past the
        // end matches no index and leaves nothing selected.
        val newSlectedPosition = position.coerceAtLeast(0)

        val newItems =
            folderNames.mapIndexed { index, folderName ->
                ArchiveBottomSheetItem(
                    title = folderName,
                    icon = null,
                    count = null,
                    isSelected = index == newSlectedPosition,
                )
            }

        submitItems(newItems)
    }
}
