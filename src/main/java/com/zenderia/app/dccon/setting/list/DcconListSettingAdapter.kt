/*
 * Builds and maintains the rows of a settings list where favourite folders and icon packages are
 * shown, toggled by checkbox, reordered by drag and removed by swipe. submitData lays the rows out
 * in a fixed order: a title, the folder header, a divider, the folder rows, a folder-add row, then
 * used icons followed by unused icons. It also records each folder's and icon's starting checked
 * state and position in maps keyed by folder name or packageIndex string. Later edits from drag,
 * swipe, check toggles, applyFolderAction and handleFolderEvent change the items list in place
 * with matching notify calls and keep those maps in step. hasDcconChanges and hasFolderChanges
 * compare the current rows with the recorded maps, so they only mean something after submitData
 * has run.
 */
package com.zenderia.app.dccon.setting.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.listener.DragAndSwipeListener
import app.listener.SwipeDragCallback
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.model.DcConFolder
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.read.DcconFavoriteFolder
import com.zenderia.app.response.ListUsageResponse
import com.zenderia.app.rx.bus.ListChange
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.ToastUtils
import com.facebook.drawee.drawable.ScalingUtils

/**
 * 디시콘 설정 목록을 구성하는 어댑터입니다.
 * 폴더 섹션과 디시콘 섹션의 데이터 생성, 체크 상태, 순서 변경을 모두 이 클래스에서 관리합니다.
 */
class DcconListSettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragAndSwipeListener {
    /**
     * One row of the list. type picks the holder and which fields are used: folder is set only on
     * folder rows and dccon only on icon rows. check is the live checkbox state that
     * setItemChecked edits and the change checks compare against checkedStates.
     */
    data class DcconSettingListData(
        val type: Int,
        var folder: DcConFolder? = null,
        val dccon: DcConIcon? = null,
        var check: Boolean = true
    )

    /**
     * applyFolderAction matches on these names as strings, so callers pass values such as
     * FolderAction.ADD.name.
     */
    enum class FolderAction { ADD, UPDATE, DELETE }

    companion object {
        /**
         * Each row's type is returned unchanged as its view type. findSectionRange relies on all
         * rows of one type sitting next to each other, which the order used by submitData
         * provides.
         */
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_FOLDER_HEADER = 1
        private const val VIEW_TYPE_FOLDER_ADD = 2
        private const val VIEW_TYPE_DIVIDER = 3
        const val VIEW_TYPE_FOLDER = 4
        const val VIEW_TYPE_DCCON = 5
    }

    /**
     * Replaced as a whole by submitData after diffing, and mutated in place by every other edit;
     * indices here are adapter positions.
     */
    private var items: MutableList<DcconSettingListData> = mutableListOf()
    
    /**
     * Baseline checked state, with folder names and icon packageIndex strings sharing one map. The
     * change checks read a missing key as true.
     */
    private var checkedStates = mutableMapOf<String, Boolean>()

    /**
     * Baseline order of icons: used icons get 0..n-1 and unused icons continue from n. For
     * example, 3 used and 2 unused icons get 0, 1, 2 and then 3, 4.
     */
    private val dcconPositions = mutableMapOf<String, Int>()

    /**
     * Baseline index of each folder, taken from the order of the folders list;
     * shiftFolderPositions adjusts it when folders are added or deleted.
     */
    private val folderPositions = mutableMapOf<String, Int>()

    /**
     * packageIndex strings of icons removed through removeDcconAt. deletedIds exposes this same
     * set read-only, so readers also see entries added later.
     */
    private val deletedIdSet = mutableSetOf<String>()

    val deletedIds: Set<String> get() = deletedIdSet

    /**
     * Read by isFolderNameAvailable and updated by applyFolderAction; submitData does not touch
     * it.
     */
    var folderNames: MutableList<String> = mutableListOf()

    /**
     * This adapter is passed in as the listener, so drag and swipe gestures arrive at onItemMove
     * and onItemSwiped.
     */
    var touchHelper = ItemTouchHelper(SwipeDragCallback(this, false))

    /**
     * When true, clicking a folder row's manage text does nothing.
     */
    var isDetached = false

    /** Set while the screen loads or saves its changes; back is ignored while saving. */
    var isLoading = false

    /**
     * Reads the same flag as isLoading.
     */
    val isSaving: Boolean get() = isLoading

    /** Icon favourites are changed in the detail panel, not in this list, so none are queued here. */
    fun favoriteDccons(): List<DcConIcon> = emptyList()

    /**
     * Returns the first index and one past the last index of rows with the given type, or null
     * when there are none. For example, folder rows at 3..5 give (3, 6).
     */
    private fun findSectionRange(type: Int): Pair<Int, Int>? {
        val start = items.indexOfFirst { it.type == type }.takeIf { it >= 0 } ?: return null
        val end = items.indexOfLast { it.type == type }.takeIf { it >= 0 } ?: return null
        return start to (end + 1)
    }

    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount() = items.size

    /**
     * The folder header and folder-add rows share DcconListInfoHolder and are told apart in
     * onBindViewHolder. Every other type, including the icon type, falls through to
     * DcconListSettingHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_TITLE -> DcconListSpanCountSettingHolder(parent)
        VIEW_TYPE_FOLDER_HEADER, VIEW_TYPE_FOLDER_ADD -> DcconListInfoHolder(parent)
        VIEW_TYPE_DIVIDER -> DcconListSettingFavoriteAddHolder(parent)
        VIEW_TYPE_FOLDER -> DcconListSettingFavoriteFolderHolder(parent)
        else -> DcconListSettingHolder(parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The touch helper is bound only while the adapter is attached; onDetachedFromRecyclerView
        // releases it by attaching null.
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DcconListInfoHolder) {
            val context = holder.itemView.context
            // A stale position returns early and leaves the view as it was last bound.
            val item = items.getOrNull(position) ?: return
            when (item.type) {
                VIEW_TYPE_FOLDER_HEADER -> {
                    holder.getTitleText().text = context.getString(R.string.dccon_favorite_toggle_title)
                    holder.getCountText().visibility = View.GONE
                }

                else -> {
                    holder.getTitleText().text = context.getString(R.string.dccon_favorite_create_folder)
                    holder.getCountText().visibility = View.VISIBLE
                }
            }
        } else if (holder is DcconListSettingFavoriteFolderHolder) {
            val context = holder.itemView.context
            val item = items.getOrNull(position) ?: return
            val folder = item.folder ?: return
            val foldername = folder.name ?: return
            // Falls back to 0 when the folder has no count.
            val total = item.folder?.count ?: 0

            // The format string receives the folder name, the count and a fixed 50; for a folder
            // "A" with 12 entries, the arguments are A, 12, 50.
            holder.nameText.text = context.getString(
                R.string.dccon_favorite_folder_name_count,
                foldername,
                total,
                50
            )
            holder.checkBox.isChecked = item.check

            // The listener is set again on every bind. bindingAdapterPosition is read at click
            // time, so it reflects any moves made after binding.
            holder.manageText.launchOnClick {
                if (!isDetached)
                    holder.openFolder(foldername, holder.bindingAdapterPosition)
            }

        } else if (holder is DcconListSettingHolder) {
            val item = items.getOrNull(position) ?: return
            val dccon = item.dccon ?: return
            holder.titleView.text = dccon.title
            holder.checkBox.isChecked = item.check
            ImageLoader.load(holder.thumbnailView, dccon.imageUrl)
                .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .start()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(null)
    }

    /**
     * 현재 어댑터가 보유한 전체 폴더 목록을 반환합니다.
     */
    fun getFolderItems(): List<DcconSettingListData> {
        // Only folder rows are given a folder by this class, so this returns the folder rows in
        // their current display order.
        return items.filter { it.folder != null }
    }

    fun getCheckedDcconIds(): List<String> {
        // Returns checked icons in display order as packageIndex strings.
        return items.filter { it.type == VIEW_TYPE_DCCON && it.check }.map { it.dccon?.packageIndex.toString() }
    }

    /**
     * 디시콘 섹션의 체크 상태 또는 순서 변화 여부를 반환합니다.
     */
    fun hasDcconChanges(): Boolean {
        // The index counts icon rows only, not adapter positions, so it lines up with
        // dcconPositions. The loop returns true at the first icon whose check differs from its
        // baseline, or at a checked icon with no baseline or a different index. The order of
        // unchecked icons is not compared. For example, with used icons A at 0 and B at 1,
        // dragging B above A puts B at index 0 against its stored 1, so the result is true.
        for ((position, item) in items.filter { it.type == VIEW_TYPE_DCCON }.withIndex()) {
            val dccon = item.dccon ?: continue

            val id = dccon.packageIndex.toString()
            val checked = checkedStates.getOrDefault(id, true)
            val originalPosition = dcconPositions.getOrDefault(id, -1)

            if (checked != item.check) return true
            if (checked && (originalPosition < 0 || position != originalPosition)) return true
        }

        return false
    }

    /**
     * 폴더 순서 또는 체크 상태의 변경 여부를 반환합니다.
     */
    fun hasFolderChanges(): Boolean {
        for ((position, item) in items.filter { it.type == VIEW_TYPE_FOLDER }.withIndex()) {
            // Folder rows whose name is null or empty are skipped. After that, the same test as
            // for icons applies, keyed by name.
            val name = item.folder?.name?.takeUnless { it.isEmpty() } ?: continue
            val checked = checkedStates.getOrDefault(name, true)
            val originalPosition = folderPositions.getOrDefault(name, -1)

            if (checked != item.check) return true
            if (checked && (originalPosition < 0 || position != originalPosition)) return true
        }

        return false
    }

    /**
     * Checks the current folder rows, while isFolderNameAvailable checks folderNames instead.
     */
    fun containsFolder(name: String) = items.any { it.type == VIEW_TYPE_FOLDER && it.folder?.name == name }

    /**
     * 폴더 이름이 기존 목록에 없는지 확인합니다.
     */
    fun isFolderNameAvailable(folderName: String): Boolean {
        return !folderNames.contains(folderName)
    }

    override fun onItemSwiped(position: Int) {
        // A swipe removes the row from items only; checkedStates, the position maps and
        // deletedIdSet stay unchanged, unlike removeDcconAt.
        val item = items.getOrNull(position) ?: return
        val (min, max) = findSectionRange(item.type) ?: return
        if (position !in min..max) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Long press and selection need no handling here.
     */
    override fun onItemLongPress(position: Int) {}

    override fun onItemSelected(position: Int) {}

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Moves are confined to the dragged row's own section, and toPosition must fall within
        // [start, end). For example, with folder rows at 3..5, moving row 5 to 2 (the divider) is
        // refused and returns false.
        val item = items.getOrNull(fromPosition) ?: return false
        val (min, max) = findSectionRange(item.type) ?: return false
        if (fromPosition !in min..max || toPosition !in min until max) return false
        // Removing first and then inserting at toPosition leaves the row exactly at toPosition,
        // which matches notifyItemMoved.
        items.add(toPosition, items.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * 항목의 체크 상태를 변경합니다. 디시콘은 선택 개수 제한을 확인합니다.
     */
    fun setItemChecked(position: Int, checked: Boolean): Boolean {
        // Only icon rows are limited; folder rows always accept the change. On refusal a toast is
        // shown, false is returned and check is left as it was, with no notify call.
        val item = items.getOrNull(position) ?: return false

        if (item.type == VIEW_TYPE_DCCON) {
            // The count is taken before the change. With a maximum of 10 and 10 icons checked,
            // checking another is refused; with one icon checked, unchecking it is refused.
            val selectedCount = items.count { it.type == VIEW_TYPE_DCCON && it.check }
            val maxCount = AppConfig.maxDcconCount()

            if (checked && selectedCount >= maxCount) {
                val context = Application.context()
                ToastUtils.showToast(context, context.getString(R.string.dccon_favorite_fail_max_count, maxCount))
                return false
            }

            if (!checked && selectedCount <= 1) {
                ToastUtils.showToast(Application.context(), R.string.dccon_favorite_fail_min_count)
                return false
            }
        }

        // Only the row changes and nothing is notified; checkedStates keeps the baseline so the
        // change checks can spot the difference.
        item.check = checked
        return true
    }

    fun removeDcconAt(position: Int) {
        val item = items.getOrNull(position) ?: return
        if (item.type != VIEW_TYPE_DCCON) return
        // The id is recorded before the row is removed; non-icon rows are ignored.
        deletedIdSet.add(item.dccon?.packageIndex.toString())
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * 응답 데이터로 설정 목록을 다시 구성합니다.
     * 기존 폴더 항목의 체크 상태는 유지하면서 폴더와 디시콘 섹션을 재구성합니다.
     */
    fun submitData(folders: List<DcconFavoriteFolder>, data: ListUsageResponse) {
        // The maps are overwritten entry by entry and are never cleared here, so entries from an
        // earlier call stay unless a new entry has the same key.
        val newItems = mutableListOf<DcconSettingListData>()
        newItems.add(DcconSettingListData(VIEW_TYPE_TITLE))

        newItems.add(DcconSettingListData(VIEW_TYPE_FOLDER_HEADER))
        newItems.add(DcconSettingListData(VIEW_TYPE_DIVIDER))
        folders.forEachIndexed { index, it ->
            val folderName = it.info!!.name
            val checked = !DcConFolder.isHidden(it.info!!.hide)
            checkedStates[folderName] = checked
            folderPositions[folderName] = index
            // If a folder row with the same name already exists, its current check wins over the
            // hide flag, so toggles survive a reload. checkedStates still gets the value from the
            // hide flag.
            newItems.add(DcconSettingListData(VIEW_TYPE_FOLDER, it.info!!, check = items.find { it.folder?.name == folderName }?.check ?: checked))
        }

        newItems.add(DcconSettingListData(VIEW_TYPE_FOLDER_ADD))

        var index = 0
        data.useList?.forEach{
            val packageIdx = it.packageIndex.toString()
            checkedStates[packageIdx] = true
            dcconPositions[packageIdx] = index++
            newItems.add(DcconSettingListData(VIEW_TYPE_DCCON, dccon = it, check = true))
        }

        index = 0
        data.unuseList?.forEach{
            val packageIdx = it.packageIndex.toString()
            checkedStates[packageIdx] = false
            // Unused icons are numbered after the used ones, offset by the used list's size.
            dcconPositions[packageIdx] = (data.useList?.size ?: 0) + index++
            newItems.add(DcconSettingListData(VIEW_TYPE_DCCON, dccon = it, check = false))
        }

        // The diff has to be computed while items still holds the old rows, before the swap; it is
        // then dispatched against the new list.
        val diffResult = DiffUtil.calculateDiff(DcconListDiffCallback(items, newItems))
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * 폴더 생성, 수정, 삭제 결과를 어댑터 상태와 목록에 반영합니다.
     */
    fun applyFolderAction(name: String, position: Int, actionType: String) {
        // Every action needs a valid position, even ADD, which ignores position when choosing
        // where to insert.
        if (position < 0 || position >= items.size) return

        when (actionType) {
            FolderAction.DELETE.name -> {
                // Only the tracking maps and the row are removed here. Folders after the removed
                // one move up by one stored position.
                items.getOrNull(position)?.takeIf { it.type == VIEW_TYPE_FOLDER }?.folder?.name?.let { folderName ->
                    folderNames.remove(folderName)
                    checkedStates.remove(folderName)
                    shiftFolderPositions(folderName, -1)
                    items.removeAt(position)
                    notifyItemRemoved(position)
                }
            }

            FolderAction.ADD.name -> {
                // Inserts just after the divider, at the top of the folder section. With no
                // divider, indexOfFirst gives -1 and insertPos becomes 0.
                val insertPos = items.indexOfFirst { it.type == VIEW_TYPE_DIVIDER } + 1

                // Shift positions
                val nextName = items.getOrNull(insertPos)?.folder?.name
                // With a positive amount, shiftFolderPositions raises every stored position by
                // one; when no folder follows the insert point, nextName is null and nothing
                // shifts.
                shiftFolderPositions(nextName, 1)

                // Add new folder
                folderNames.add(name)
                checkedStates[name] = true
                // Stored as position 0 to match the new row being the first folder.
                folderPositions[name] = 0

                val newItem = DcconSettingListData(
                    type = VIEW_TYPE_FOLDER,
                    folder = DcConFolder(name),
                    check = true
                )
                items.add(insertPos, newItem)
                notifyItemInserted(insertPos)
            }

            FolderAction.UPDATE.name -> {
                // folderNames and checkedStates are updated first. The row and folderPositions
                // change only when the old name has a stored position.
                items.getOrNull(position)?.takeIf { it.type == VIEW_TYPE_FOLDER }?.folder?.let { oldFolder ->
                    val oldName = oldFolder.name
                    folderNames.remove(oldName)
                    folderNames.add(name)

                    checkedStates[name] = checkedStates[oldName] ?: true

                    val currentPos = folderPositions[oldName]
                    if (currentPos != null) {
                        folderPositions[name] = currentPos

                        if (oldName != name) {
                            checkedStates.remove(oldName)
                            folderPositions.remove(oldName)
                        }

                        items.getOrNull(position)?.let {
                            // A new folder object replaces the old one, keeping its hide flag and
                            // count under the new name.
                            it.folder = DcConFolder(name, oldFolder.hide, oldFolder.count)
                        }
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * 폴더 변경 이벤트를 기존 목록 객체 상태에 반영합니다.
     * diff 계산을 사용하지 않고 필요한 notify 호출만 수행합니다.
     */
    fun handleFolderEvent(folders: List<DcconFavoriteFolder>, position: Int, type: ListChange.ChangeType, toPosition: Int = -1) {
        when (type) {
            ListChange.ChangeType.UPDATE -> {
                if (folders.isEmpty()) return

                val item = items.getOrNull(position)?.takeIf { it.type == VIEW_TYPE_FOLDER } ?: return

                val oldName = item.folder?.name ?: return
                // When the incoming list is as long as the tracked folders, the index comes from
                // the old name's stored position; otherwise toPosition is used. For example, with
                // 3 tracked and 3 incoming folders and the old name stored at 2, the row takes
                // folders[2].info.
                val targetIndex = if (folders.size == folderPositions.size) {
                    folderPositions.entries.find { it.key == oldName }?.value ?: return
                } else {
                    toPosition
                }

                val newFolderInfo = folders.getOrNull(targetIndex)?.info ?: return
                val newName = newFolderInfo.name

                // The row takes the incoming info object directly.
                items.getOrNull(position)?.folder = newFolderInfo

                val oldChecked = checkedStates[oldName] ?: return
                checkedStates[newName] = oldChecked

                val oldPos = folderPositions[oldName] ?: return
                folderPositions[newName] = oldPos
                
                if (oldName != newName) {
                    checkedStates.remove(oldName)
                    folderPositions.remove(oldName)
                }

                notifyItemChanged(position)
            }

            ListChange.ChangeType.DELETE -> {
                // Removes the row and its stored position and moves later folders up by one;
                // checkedStates and folderNames are left as they are.
                items.getOrNull(position)?.takeIf { it.type == VIEW_TYPE_FOLDER }?.let {
                    val name = it.folder?.name

                    shiftFolderPositions(name, -1)

                    items.removeAt(position)
                    notifyItemRemoved(position)
                }
            }

            else -> {}
        }
    }

    private fun shiftFolderPositions(startName: String?, amount: Int) {
        // Visits folders in stored-position order. A zero or positive amount shifts every folder.
        // A negative amount removes startName's entry and shifts only the folders after it. For
        // example, A at 0, B at 1 and C at 2, shifted from B by -1, become A at 0 and C at 1.
        startName ?: return

        var shouldShift = amount >= 0

        // The sorted entries are copied into a new map, so writing to folderPositions during the
        // loop does not change what is being iterated.
        val updatePositions = folderPositions.entries
            .sortedBy { it.value }
            .associateBy({ it.key }, { it.value })

        // 양수면 전체를, 음수면 startName 이후 항목만 이동합니다.
        updatePositions.forEach { (folderName, value) ->
            if (shouldShift) {
                folderPositions[folderName] = value + amount
            } else if (folderName == startName) {
                folderPositions.remove(folderName)
                shouldShift = true
            }
        }
    }
}
