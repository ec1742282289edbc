/*
 * Shows the archive folders of one archive type as a checkable list, headed by an all-folders row
 * and kept live by a Realm change listener. onAttachedToWindow opens the default Realm, queries
 * the folders, registers this sheet as the listener and builds the rows at once.
 * onDetachedFromWindow removes the listener, closes the Realm and drops the selection callback, so
 * the two calls must pair. Each onChange, including the ones triggered by selectFolder, rebuilds
 * every row with its count and its check from selectedKey.
 */
package com.zenderia.app.archive.view.bottomsheet

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.archive.folder.ArchiveFolderActivity
import com.zenderia.app.realm.ArchiveFolderChild
import com.zenderia.app.realm.FolderQuery
import com.zenderia.app.realm.helper.RealmDAO
import com.zenderia.app.util.Tool
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import com.zenderia.app.realm.helper.ArchiveHelper as ArchiveConfig
import callback.SuspendFunction2

class ArchiveFolderBottomSheet(
    context: Context
) : ArchiveBottomSheet(context), RealmChangeListener<RealmResults<ArchiveFolderChild>> {

    var selectedKey: Long = NO_SELECTION_KEY
    var archiveType: ArchiveConfig.ArchiveType = ArchiveConfig.ArchiveType.POST

    override val title: String
        get() = context.getString(R.string.archive_folder_select)

    private var realm: Realm? = null
    private var folderResults: RealmResults<ArchiveFolderChild>? = null
    private var folderSelectCallback: SuspendFunction2<Long?, String?, Unit>? = null

    /**
     * A null key becomes -1, which is the all row's key, so that row starts checked.
     */
    constructor(context: Context, key: Long?) : this(context) {
        selectedKey = key ?: NO_SELECTION_KEY
    }

    constructor(
        context: Context,
        archiveType: ArchiveConfig.ArchiveType,
        key: Long?
    ) : this(context) {
        this.archiveType = archiveType
        this.selectedKey = key ?: NO_SELECTION_KEY
    }

    override fun onChange(result: RealmResults<ArchiveFolderChild>) {
        // 항상 첫 항목 '전체' 추가 (key = -1)
        val all = ArchiveFolderChild().apply {
            key = -1
            name = ALL_FOLDERS_LABEL
        }

        val folders = mutableListOf<ArchiveFolderChild>().apply {
            add(all)
            addAll(result)
        }

        // This decides the all row, which is checked when selectedKey is -1 or matches no folder.
        // Example: key 5 with folder 5 present checks folder 5 only, while key 9 with no such
        // folder checks the all row.
        val hasMatchingSelection = folders.any { it.key == selectedKey }

        val archiveFolderItems = folders.map { folder ->
            val folderName = if (folder.key == -1L) {
                null
            }
            else {
                folder.name
            }
            val count = RealmDAO.countByFolderName(
                archiveType,
                folderName
            )

            val isChecked = if (folder.key == -1L) {
                !hasMatchingSelection || folder.key == selectedKey
            }
            else {
                folder.key == selectedKey
            }

            ArchiveBottomSheetItem(folder.name ?: "", null, count, isChecked)
        }

        submitItems(archiveFolderItems)
    }

    override val isEditable: Boolean get() = true

    fun setOnFolderSelectCallback(callback: SuspendFunction2<Long?, String?, Unit>?) {
        folderSelectCallback = callback

        if (callback == null) {
            return
        }

        setOnViewHolderClickListener { position ->
            val selectedFolder = folderResults?.elementAtOrNull(position - 1)
            folderSelectCallback?.invoke(selectedFolder?.key, selectedFolder?.name)
        }
    }

    /** Checks the folder [key], as after a new folder is made from the sheet. */
    fun selectFolder(key: Long) {
        selectedKey = key
        // Nothing happens before attach or after detach, when folderResults is null.
        folderResults?.let(::onChange)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val currentRealm = Realm.getDefaultInstance()
        if (currentRealm != null) {
            val folderList = FolderQuery.queryFolders(currentRealm, archiveType.code)
                .findAll()
            folderList.addChangeListener(this)
            onChange(folderList)
            folderResults = folderList
        }
        realm = currentRealm

        setOnEditButtonClickListener {
            // Folder management opens only when the context unwraps to an AppCompatActivity.
            val activity = Tool.unwrapContext(context) as? AppCompatActivity
            if (activity != null) {
                ArchiveFolderActivity.open(activity, "folderManage", archiveType.code)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The listener is removed before the Realm closes, and the results are cleared so that
        // selectFolder and later clicks see nothing.
        folderResults?.removeChangeListener(this)
        folderResults = null

        realm?.let { currentRealm ->
            if (!currentRealm.isClosed) {
                currentRealm.removeAllChangeListeners()
                currentRealm.close()
            }
        }
        realm = null

        folderSelectCallback = null
    }

    companion object {
        private const val NO_SELECTION_KEY = -1L
        private const val ALL_FOLDERS_LABEL = "전체"
    }
}
