/*
 * Renders one AI image entry in the post editor list and turns taps on it into editor actions on
 * the parent PostWriteAdapter. A tap on the row moves the caret into a text block after the image,
 * reusing an empty one or inserting a new one. A long press starts a drag, and the remove button
 * or the content area asks for confirmation before removing the item. The check box reports its
 * state to the adapter. bind fills the views from a PostWrite, and highlight and clearHighlight
 * dim or restore the row for the swipeable list.
 */
package com.zenderia.app.write

import app.listener.SwipeableViewHolder
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.zenderia.app.image.ImageLoader
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.onCheckedChange
import com.zenderia.app.internal.onLongClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ToastUtils

class PostWriteDefAiImageHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.post_write_def_ai_pattern_list_item), SwipeableViewHolder {
    /**
     * Tapping this area opens the same remove confirmation as removeButton.
     */
    private val contentView: View = itemView.findViewById<View>(R.id.content)!!
    public val thumbnailView: View = itemView.findViewById<View>(R.id.thumbnail)!!
    val titleView: TextView = itemView.findViewById<TextView>(R.id.title)!!
    val subtitleView: TextView = itemView.findViewById<TextView>(R.id.subtitle)!!
    val countView: TextView = itemView.findViewById<TextView>(R.id.count)!!
    val guideView: View = itemView.findViewById<View>(R.id.guide)!!
    val mainLayout: View = itemView.findViewById<View>(R.id.main_layout)!!
    private val removeButton: View = itemView.findViewById<View>(R.id.remove_button)!!
    val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.check_box)!!

    /**
     * Each handler first resolves the parent holder through ActivityUtils.findParents and does
     * nothing when it is null, so events from a row with no resolvable parent are dropped.
     */
    init {
        itemView.onClick {
            val holder = ActivityUtils.findParents(this@PostWriteDefAiImageHolder)
            if (holder == null) {
                return@onClick
            }
            ActivityUtils.prepareAction(this@PostWriteDefAiImageHolder)
            val adapter = holder.adapter as PostWriteAdapter
            KeyboardUtil.hideKeyboard(holder.activity)
            (holder.activity as PostWriteActivity).closePanels()

            // Example: an image at position 3 in a list of 4 gives nextPosition 4, which equals
            // the size, so a text block is appended at 4. In a list of 6, position 4 is checked
            // instead.
            val position = holder.position
            val nextPosition = position + 1
            if (nextPosition == adapter.items().size) {
                adapter.insertText(nextPosition)
            } else {
                val postWrite = adapter.items().get(nextPosition)
                val nextPostWrite = PostWrite.isEmptyText(postWrite)
                // An existing empty text block right after the image gets focus, so repeated taps
                // do not stack several empty blocks.
                if (nextPostWrite) {
                    adapter.focusText(nextPosition)
                } else {
                    adapter.insertText(nextPosition)
                }
            }
        }

        itemView.onLongClick {
            val holder = ActivityUtils.findParents(this@PostWriteDefAiImageHolder)
            if (holder == null) {
                return@onLongClick
            }
            ActivityUtils.prepareAction(this@PostWriteDefAiImageHolder)
            KeyboardUtil.hideKeyboard(holder.activity)
            val adapter = holder.adapter as PostWriteAdapter
            // The drag listener reference can yield null, and then no drag starts.
            val managerProvider = adapter.startDragListener().get()
            managerProvider?.startDrag(this@PostWriteDefAiImageHolder)
        }

        removeButton.onClick {
            ActivityUtils.prepareAction(this@PostWriteDefAiImageHolder)
            val holder2 = ActivityUtils.findParents(this@PostWriteDefAiImageHolder)
            if (holder2 == null) {
                return@onClick
            }
            val adapter = holder2.adapter as PostWriteAdapter?
            if (adapter != null) {
                // The position is read when the button is tapped and is reused when the dialog is
                // later confirmed.
                val position = bindingAdapterPosition
                val item = adapter.items().get(position)
                // The dialog result stream is filtered to true, so removeItem runs only when the
                // user confirms and never on cancel.
                DialogFactory.create(ToastUtils.unwrapViewContext(itemView) as AppCompatActivity).content { b ->
                    val content = item.content
                    // The message resource depends on whether the item has non-empty content.
                    b.message(if (content != null && content.length > 0) 2132084211 else 2132082857)
                }.positive(android.R.string.ok).negative(android.R.string.cancel).show()
                    .filter { o1: Boolean? -> o1 }
                    .subscribe { o1: Boolean? ->
                        adapter.removeItem(position)
                    }
            }
        }

        contentView.onClick {
            ActivityUtils.prepareAction(this@PostWriteDefAiImageHolder)
            val holder2 = ActivityUtils.findParents(this@PostWriteDefAiImageHolder)
            if (holder2 == null) {
                return@onClick
            }
            val adapter = holder2.adapter as PostWriteAdapter?
            if (adapter != null) {
                val position = bindingAdapterPosition
                val item = adapter.items().get(position)
                DialogFactory.create(ToastUtils.unwrapViewContext(itemView) as AppCompatActivity).content { b ->
                    b.message(if (item.content != null && item.content!!.length > 0) 2132084211 else 2132082857)
                }.positive(android.R.string.ok).negative(android.R.string.cancel).show()
                    .filter { o1: Boolean? -> o1 }
                    .subscribe { o1: Boolean? ->
                        adapter.removeItem(position)
                    }
            }
        }


        // z is the new checked state and is stored by the adapter under the row's current adapter
        // position.
        checkBox.onCheckedChange { _, z ->
            val holder = ActivityUtils.findParents(this@PostWriteDefAiImageHolder)
            if (holder == null) {
                return@onCheckedChange
            }
            val adapter = holder.adapter as PostWriteAdapter
            adapter.setChecked(bindingAdapterPosition, z)
        }
    }

    /**
     * Shows an AI image of the post: its picture, its prompt unless hidden, and in check mode a
     * check box.
     */
    fun bind(item: PostWrite, checkMode: Boolean, checked: Boolean) {
        (thumbnailView as? ImageView)?.let { ImageLoader.load(it, item.data).scaleType(ScalingUtils.ScaleType.CENTER_CROP).start() }
        titleView.text = if (item.hidePrompt) null else item.content
        // Outside check mode the box is GONE, so it takes no space in the row.
        checkBox.visibility = if (checkMode) View.VISIBLE else View.GONE
        // The checked state is set even when the box is hidden, so a recycled holder does not keep
        // the previous item's state.
        checkBox.isChecked = checked
    }

    /**
     * The row stays greyed at 70% opacity until clearHighlight restores a transparent background
     * and full opacity.
     */
    override fun highlight() {
        itemView.setBackgroundColor(Color.LTGRAY)
        itemView.alpha = 0.7f
    }

    override fun clearHighlight() {
        itemView.setBackgroundColor(Color.TRANSPARENT)
        itemView.alpha = 1.0f
    }

}
