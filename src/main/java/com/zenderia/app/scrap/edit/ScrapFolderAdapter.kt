/*
 * Holds the editable list of scrap folders for a RecyclerView, lets the user reorder rows by
 * dragging, and passes edit and remove taps to the two callbacks. Each drag step swaps rows in
 * folders at once, while pendingMove keeps where the drag began and where the item sits now.
 * onActivated sends that net move through FolderRepository, and while the request runs further
 * drags are refused. A failed request moves the item back to its start position.
 */
package com.zenderia.app.scrap.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import binding.ThumbnailRowBinding
import app.listener.DragAndSwipeListener
import app.listener.SwipeDragCallback
import com.zenderia.app.R
import com.zenderia.app.base.Releasable
import com.zenderia.app.response.ScrapFolder
import com.zenderia.app.response.ScrapResponse
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.SubscriptionUtils
import com.hjq.toast.Toaster
import java.util.Collections
import rx.Subscription

class ScrapFolderAdapter(
    private var onEditListener: ((position: Int) -> Unit)? = null,
    private var onRemoveListener: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<ScrapFolderHolder>(), DragAndSwipeListener, Releasable {

    private val folders = mutableListOf<ScrapFolder>()
    /**
     * The callback is given this adapter, so drag steps arrive in onItemMove; it is bound to a
     * RecyclerView only while the adapter is attached to one.
     */
    private val touchHelper = ItemTouchHelper(SwipeDragCallback(this))
    /**
     * Origin and current position of the last drag, or null before any drag; equal values mean no
     * net move.
     */
    private var pendingMove: Pair<Int, Int>? = null
    private var moveInProgress = false
    /**
     * Set when a move request starts and not cleared in this class, so hasMoved stays true from
     * then on.
     */
    private var moveStarted = false
    private var moveSubscription: Subscription? = null

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrapFolderHolder {
        val binding = ThumbnailRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ScrapFolderHolder(binding)
    }

    override fun onBindViewHolder(holder: ScrapFolderHolder, position: Int) {
        val folder = folders[position]
        holder.bindFolder(folder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(null)
    }

    override fun onItemSelected(position: Int) {
        // no op
    }

    override fun onItemClear(position: Int) {
        // no op
    }

    override fun onItemStateChanged(position: Int) {
        // no op
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (moveInProgress) {
            // Reordering is blocked while a move request is running
            Toaster.show(R.string.please_try_again_later)
            return false
        }
        Collections.swap(folders, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        val currentPending = pendingMove
        // Keeps the first origin and updates only the target: dragging from 2 to 3 and then 3 to 4
        // leaves (2, 4). Without an earlier beginDrag, the first step's fromPosition becomes the
        // origin.
        pendingMove = (currentPending?.first ?: fromPosition) to toPosition
        return true
    }

    fun beginDrag(holder: ScrapFolderHolder) {
        // Resets the record to (p, p) so a new drag does not inherit the previous origin.
        pendingMove = holder.bindingAdapterPosition to holder.bindingAdapterPosition
        touchHelper.startDrag(holder)
    }

    fun submitFolders(items: List<ScrapFolder>) {
        // The callback holds the live folders list, not a copy, so the diff must be calculated
        // before the list is cleared below.
        val diffCallback = FolderDiffCallback(folders, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        folders.clear()
        folders += items
        diffResult.dispatchUpdatesTo(this)
    }

    fun getFolders(): List<ScrapFolder> {
        // Returns the backing list itself, so callers see later drags and submits through it.
        return folders
    }

    fun onEditClicked(position: Int) {
        onEditListener?.invoke(position)
    }

    fun onRemoveClicked(position: Int) {
        onRemoveListener?.invoke(position)
    }

    fun hasMoved(): Boolean {
        return moveStarted
    }

    // Sends the finished drag to the server; the swap is reverted on failure
    private fun requestFolderMove() {
        val movement = pendingMove
        // Returns early when SubscriptionUtils.allDisposed reports the previous request as still
        // live, when no drag was recorded, or when the item ended where it started.
        if (!SubscriptionUtils.allDisposed(moveSubscription) || movement == null || movement.first == movement.second) {
            return
        }

        val fromPosition = movement.first
        val toPosition = movement.second
        val direction = if (fromPosition < toPosition) MoveDirection.DOWN else MoveDirection.UP
        // folderA is the dragged folder at its new slot and folderB the neighbour at the
        // direction's offset; either is null when its index falls outside the list.
        val folderA = folders.getOrNull(toPosition)?.id
        val folderB = folders.getOrNull(toPosition + direction.offset)?.id

        if (folderA == null || folderB == null) {
            Toaster.show(R.string.scrap_move_failed)
            return
        }

        moveInProgress = true
        moveStarted = true
        moveSubscription = FolderRepository
            .moveFolder(folderA, folderB, direction)
            .doOnTerminate {
                // Runs on both success and error, so drags are allowed again once the request
                // ends.
                moveInProgress = false
            }
            .subscribe(::ignoreResult, { e ->
                folders.add(fromPosition, folders.removeAt(toPosition))
                // With the reinsert above, this undoes the whole drag at once: an item dragged
                // from 1 to 4 goes back to 1, and the rows it passed shift back by one.
                notifyItemMoved(toPosition, fromPosition)
                val message = e.message
                if (message.isNullOrEmpty()) {
                    Toaster.show(R.string.scrap_move_error)
                } else {
                    Toaster.show(message)
                }
            })
    }

    private fun ignoreResult(result: ScrapResponse) {
        // no op
    }

    override fun release() {
        onEditListener = null
        onRemoveListener = null
        SubscriptionUtils.unsubscribeAll(moveSubscription)
        moveSubscription = null
    }

    override fun onActivated() {
        super.onActivated()

        requestFolderMove()
    }

    private class FolderDiffCallback(
        private val oldItems: List<ScrapFolder>,
        private val newItems: List<ScrapFolder>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Both checks rely on ScrapFolder equality; the content check adds an id comparison.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition] &&
                oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
    }
}
