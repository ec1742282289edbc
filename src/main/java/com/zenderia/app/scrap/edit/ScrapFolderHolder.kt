/*
 * Shows one folder row with its name and edit and remove buttons, and passes taps and thumbnail
 * touches to the ScrapFolderAdapter that bound it. Each handler reads bindingAdapterPosition when
 * the event happens, so it reports the row's current position even after drags.
 */
package com.zenderia.app.scrap.edit

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.ThumbnailRowBinding
import app.listener.SwipeableViewHolder
import com.zenderia.app.R
import com.zenderia.app.response.ScrapFolder

@SuppressLint("ClickableViewAccessibility")
class ScrapFolderHolder(private val binding: ThumbnailRowBinding) : RecyclerView.ViewHolder(binding.root), SwipeableViewHolder {
    private val emptyTitle = binding.root.context.getString(R.string.empty_title)

    init {
        // Touching the thumbnail starts a drag at once through the adapter, with no long press
        // needed.
        binding.thumbnail.setOnTouchListener { _, event -> onTouch(this, event) }
        binding.folderEdit.setOnClickListener { onEditClick(this, it) }
        binding.folderRemove.setOnClickListener { onRemoveClick(this, it) }
    }

    private fun onTouch(holder: ScrapFolderHolder, event: MotionEvent?) = holder.handleTouch(event)

    private fun onEditClick(holder: ScrapFolderHolder, v: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder has no current adapter position, for example while the list
        // is updating, and such taps are dropped.
        if (position != RecyclerView.NO_POSITION) {
            val folderAdapter = holder.bindingAdapter as? ScrapFolderAdapter
            folderAdapter?.onEditClicked(position)
        }
    }

    private fun onRemoveClick(holder: ScrapFolderHolder, v: View) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val folderAdapter = holder.bindingAdapter as? ScrapFolderAdapter
            folderAdapter?.onRemoveClicked(position)
        }
    }

    private fun handleTouch(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            val adapter = bindingAdapter as? ScrapFolderAdapter
            adapter?.beginDrag(this)
            // Returns true only for ACTION_DOWN, the one event that starts a drag.
            return true
        }

        return false
    }

    override fun onSwipeStart() {
        // no op
    }

    override fun onSwipeEnd() {
        // no op
    }

    fun bindFolder(item: ScrapFolder) {
        binding.apply {
            caption.text = item.name

            // Rows named exactly like the empty_title string, which is read once at construction,
            // lose their edit and remove buttons.
            val visible = if (item.name == emptyTitle) View.GONE else View.VISIBLE
            folderRemove.visibility = visible
            folderEdit.visibility = visible
        }
    }

}
