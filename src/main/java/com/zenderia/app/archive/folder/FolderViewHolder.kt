/*
 * Binds the editable folder row's views and turns its presses and handle touches into adapter
 * calls. The select button reports a tap and the delete button reports a menu action. A touch
 * going down on the drag handle starts a drag. Each of these uses the holder's current adapter
 * position.
 */
package com.zenderia.app.archive.folder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import app.listener.SwipeableViewHolder

/**
 * 편집 모드에서 쓰는 ViewHolder. 드래그 핸들로 순서를 바꿀 수 있다.
 */
@SuppressLint("ClickableViewAccessibility")
internal class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    SwipeableViewHolder {

    @JvmField
    var titleView: TextView = itemView.findViewById(R.id.folder_title)
    @JvmField
    var countView: TextView = itemView.findViewById(R.id.folder_count)
    @JvmField
    var selectButton: View = itemView.findViewById(R.id.folder_select_button)
    @JvmField
    var deleteButton: View = itemView.findViewById(R.id.folder_delete_button)
    @JvmField
    var dragHandle: View = itemView.findViewById(R.id.folder_drag_handle)

    /**
     * The adapter sets this to the bound folder's key on each bind.
     */
    var folderId: Long = 0L

    init {
        selectButton.onClick { dispatchTap() }
        deleteButton.onClick { dispatchMenu() }
        dragHandle.setOnTouchListener { _, event -> handleDrag(event) }
    }

    private fun dispatchTap() {
        // A holder that is being removed or is not bound has no position, so the press is dropped.
        // The press is also dropped if the holder belongs to another adapter.
        val pos = bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return
        val adapter = bindingAdapter as? FolderAdapter ?: return
        adapter.invokeItemTap(pos)
    }

    private fun dispatchMenu() {
        val pos = bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return
        val adapter = bindingAdapter as? FolderAdapter ?: return
        adapter.invokeItemMenu(pos)
    }

    private fun handleDrag(event: MotionEvent?): Boolean {
        if (event == null) return false
        // Only the down event is consumed, once it has started the drag. ItemTouchHelper follows
        // the rest of the gesture, so later events return false.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (bindingAdapterPosition < 0) false
                else {
                    (bindingAdapter as? FolderAdapter)?.onDragStarted(this)
                    true
                }
            }

            else -> false
        }
    }

    override fun onItemSelected() {}

    override fun onItemClear() {}
}
