/*
 * Lists the archive's folders, lets the user reorder them by dragging, and saves the new order to
 * Realm. setFolders keeps the live RealmList and an unmanaged copy. Drags only rearrange the copy;
 * saveOrder later writes the copy's order back into the RealmList inside a transaction. The
 * editable flag fixes one row type for the whole adapter: either a drag-and-delete row or a
 * name-with-count row. The view holders report taps and menu presses back through invokeItemTap
 * and invokeItemMenu.
 */
package com.zenderia.app.archive.folder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.Releasable
import com.zenderia.app.realm.ArchiveFolderChild
import com.zenderia.app.realm.helper.RealmDAO
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.ToastUtils
import io.realm.Realm
import io.realm.RealmList
import app.listener.DragAndSwipeListener
import app.listener.SwipeDragCallback
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import java.util.Collections

internal class FolderAdapter(
    private val boardType: Int,
    private val editable: Boolean,
    private var onItemTapListener: ((position: Int) -> Unit)? = null,
    private var onItemMenuListener: ((position: Int) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragAndSwipeListener, Releasable {

    companion object {
        private const val VIEW_TYPE_PLAIN = 0
        private const val VIEW_TYPE_EDITABLE = 1
    }

    /**
     * The helper is attached when the adapter joins a RecyclerView and detached when it leaves.
     * Drags are started by hand from the holder's handle through onDragStarted.
     */
    private val touchHelper = ItemTouchHelper(SwipeDragCallback(this, false))
    private var folders: RealmList<ArchiveFolderChild>? = null
    private var folderItems: List<ArchiveFolderChild>? = null

    fun getFolder(position: Int): ArchiveFolderChild? = folderItems?.getOrNull(position)

    fun invokeItemMenu(position: Int) {
        onItemMenuListener?.invoke(position)
    }

    fun invokeItemTap(position: Int) {
        onItemTapListener?.invoke(position)
    }

    fun onDragStarted(holder: FolderViewHolder) {
        touchHelper.startDrag(holder)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFolders(realm: Realm, folders: RealmList<ArchiveFolderChild>) {
        this.folders = folders
        // The copy can be reordered without a write transaction, so it differs from the RealmList
        // until saveOrder runs.
        this.folderItems = realm.copyFromRealm(folders)
        notifyDataSetChanged()
    }

    /**
     * The count comes from the live RealmList while rows bind from the copy. A position with no
     * entry in the copy binds nothing.
     */
    override fun getItemCount(): Int = folders?.size ?: 0

    override fun getItemViewType(position: Int): Int =
        if (editable) VIEW_TYPE_EDITABLE else VIEW_TYPE_PLAIN

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = getFolder(position) ?: return
        val folderName = folder.name
        val screenWidth = ViewUtils.getScreenWidth()

        if (holder is FolderViewHolder) {
            holder.folderId = folder.key
            holder.titleView.text = folderName

            val width = screenWidth - ViewUtils.dpToPxF(181f).toInt()
            holder.titleView.maxWidth = width

            holder.selectButton.visibility = View.VISIBLE
            holder.countView.visibility = View.INVISIBLE

            // The assertion holds because getFolder just returned a folder, which needs
            // folderItems to be set. With a single folder the delete button and drag handle are
            // hidden, so neither is offered for the last folder.
            val folders = folderItems!!
            if (folders.size > 1) {
                holder.deleteButton.visibility = View.VISIBLE
                holder.dragHandle.visibility = View.VISIBLE
            } else {
                holder.deleteButton.visibility = View.GONE
                holder.dragHandle.visibility = View.GONE
            }
        } else if (holder is FolderCountViewHolder) {
            holder.nameView.text = folderName

            val type = ArchiveType.fromValue(boardType) ?: ArchiveType.POST
            val count = RealmDAO.countByFolderName(type, folderName)
            val countText = ToastUtils.numberFormat.format(count)

            holder.countView.text = countText

            val space = ViewUtils.dpToPxF(10f).toInt()
            // The name gets whatever width the count leaves. For example, on a 1080px screen with
            // a 60px count text, and the 30dp and 10dp margins coming to 90px and 30px, the name
            // is capped at 900px.
            val nameWidth = screenWidth - ToastUtils.measureTextWidth(holder.countView, countText) -
                ViewUtils.dpToPxF(30f).toInt() - space
            holder.nameView.maxWidth = nameWidth
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_EDITABLE -> {
                val v = inflater.inflate(R.layout.layout_archive_folder_item, parent, false)
                FolderViewHolder(v)
            }

            else -> {
                val v = inflater.inflate(R.layout.layout_archive_folder_simple_item, parent, false)
                FolderCountViewHolder(v)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(null)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val folders = folderItems

        if (folders == null) return true

        val itemCount = folders.size - 1

        if (fromPosition < 0 || fromPosition > itemCount || toPosition < 0 || toPosition > itemCount) {
            return true
        }

        // Adjacent swaps shift the item one step at a time, so the others keep their relative
        // order. Moving 0 to 2 in [A,B,C] gives [B,A,C], then [B,C,A]. Moving 2 to 0 gives
        // [A,C,B], then [C,A,B].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(folders, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo (toPosition + 1)) {
                Collections.swap(folders, i, i - 1)
            }
        }

        notifyItemMoved(fromPosition, toPosition)

        return true
    }

    override fun onItemSelected(position: Int) {}

    override fun saveOrder(position: Int) {
        val folders = folders ?: return
        val folderItems = folderItems ?: return

        // Joins a transaction already open on the default instance. Otherwise it opens one,
        // cancels it if writing fails, and rethrows. use closes the instance either way.
        Realm.getDefaultInstance().use { realm ->
            if (realm.isInTransaction) {
                writeOrder(folders, folderItems)
            } else {
                realm.beginTransaction()
                try {
                    writeOrder(folders, folderItems)
                    realm.commitTransaction()
                } catch (e: Throwable) {
                    if (realm.isInTransaction) realm.cancelTransaction()
                    throw e
                }
            }
        }
    }

    private fun writeOrder(
        folders: RealmList<ArchiveFolderChild>,
        folderItems: List<ArchiveFolderChild>
    ) {
        // Targets are settled front to back, each by moving the RealmList entry with the matching
        // key. For RealmList [A,B,C] and copy [C,A,B], C moves from 2 to 0, then A and B are
        // already in place. Keys absent from the RealmList are skipped.
        for (targetIndex in folderItems.indices) {
            val id = folderItems[targetIndex].key
            // RealmList에서 같은 folderId를 가진 항목을 targetIndex 위치로 이동
            val realmIndex = folders.indices.firstOrNull { folders[it]?.key == id } ?: continue
            folders.move(realmIndex, targetIndex)
        }
    }

    override fun onItemDismissed(position: Int) {}

    /**
     * Drops the listeners and both lists. After this the item count is 0 and taps reach no
     * listener.
     */
    override fun release() {
        onItemTapListener = null
        onItemMenuListener = null
        folderItems = null
        folders = null
    }
}
