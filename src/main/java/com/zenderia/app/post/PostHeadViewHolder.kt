/*
 * Row view for one post head. Tapping the row flips its selection through the adapter. Pressing
 * the drag handle hands the row to the hosting activity's itemTouchHelper to start a drag. Both
 * paths set the activity's cleared flag to false, and they skip that step when the context does
 * not resolve to PostHeadSettingActivity.
 */
package com.zenderia.app.post

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.view.RoundedCheckbox

@SuppressLint("ClickableViewAccessibility")
class PostHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val dragHandle: ImageView = itemView.findViewById(R.id.post_head_settings_handle)
    val checkBox: RoundedCheckbox = itemView.findViewById(R.id.post_head_name_checkbox)
    val titleView: TextView = itemView.findViewById(R.id.post_head_name)

    init {
        itemView.onClick {
            toggleAndClose()
        }
        dragHandle.setOnTouchListener { _, event -> startDragOnTouch(event) }
    }

    private fun toggleAndClose() {
        val adapter = bindingAdapter as? PostHeadSettingAdapter ?: return
        val position = bindingAdapterPosition
        // A negative position means the row is no longer bound to the adapter, so nothing is
        // toggled.
        if (position < 0) return
        adapter.toggleSelection(position)
        val activity = itemView.context as? PostHeadSettingActivity
        activity?.cleared = false
    }

    private fun startDragOnTouch(event: MotionEvent?): Boolean {
        // Only the initial touch-down starts a drag. Returning true consumes that event, and all
        // other events fall through to normal handling.
        if (event?.action != MotionEvent.ACTION_DOWN || bindingAdapterPosition < 0) {
            return false
        }

        val activity = ToastUtils.unwrapViewContext(itemView) as? PostHeadSettingActivity
        activity?.itemTouchHelper?.startDrag(this)
        activity?.cleared = false
        return true
    }
}
