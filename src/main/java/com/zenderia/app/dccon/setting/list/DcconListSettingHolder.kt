/*
 * Binds one selectable, draggable dccon row in a settings list. Tapping the row toggles its
 * checkbox, the underlined remove link asks the adapter to remove the item, and pressing the touch
 * layer starts a drag through the adapter's touch helper. Each action finds the bound adapter by
 * casting it to DcconListSettingAdapter, and does nothing if the holder is bound to another kind
 * of adapter.
 */
package com.zenderia.app.dccon.setting.list

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.launchOnClick

class DcconListSettingHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.view_setting_dccon_item) {

    @JvmField
    var checkBox : CheckBox
    @JvmField
    var thumbnailView : ImageView
    @JvmField
    var titleView : TextView
    @JvmField
    var touchView : View
    @JvmField
    var actionLink: TextView

    init {
        checkBox = itemView.findViewById(R.id.cb_dcon_check)
        thumbnailView = itemView.findViewById(R.id.iv_thumb_imgae)
        titleView = itemView.findViewById(R.id.tv_dcon_title)
        touchView = itemView.findViewById(R.id.v_touch_layer)
        actionLink = itemView.findViewById(R.id.tv_action_trash)

        // The span runs from 0 to the text length, so the whole localized remove label is
        // underlined and reads as a link.
        val text : SpannableStringBuilder = SpannableStringBuilder(actionLink.context.getString(R.string.action_remove))
        text.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        actionLink.text = text
        actionLink.isClickable = true
        actionLink.isFocusable = true

        // The adapter gets the holder's position at click time, so a row that has moved removes
        // the item at its new slot.
        actionLink.launchOnClick {
            (bindingAdapter as? DcconListSettingAdapter)?.removeDcconAt(bindingAdapterPosition)
        }

        itemView.launchOnClick {
            toggleChecked()
        }

        touchView.setOnTouchListener { _, event ->
            handleActionDown(event)
        }
    }

    private fun toggleChecked() {
        val position : Int = bindingAdapterPosition

        // A negative position means the holder is not bound to an adapter item, so the tap is
        // ignored.
        if (position < 0) {
            return
        }

        val adapter : DcconListSettingAdapter = bindingAdapter as? DcconListSettingAdapter ?: return
        val checked : Boolean = !checkBox.isChecked

        // The checkbox flips only after the adapter accepts the new state; if setItemChecked
        // returns false, the box keeps its old value.
        if (adapter.setItemChecked(position, checked)) {
            checkBox.isChecked = (checked)
        }
    }

    // Starts dragging this item as soon as the touch layer is pressed
    private fun handleActionDown(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            // Presses on an unbound holder are ignored, and returning false leaves the touch event
            // unconsumed.
            if (bindingAdapterPosition < 0) {
                return false
            }

            val adapter : DcconListSettingAdapter? = bindingAdapter as? DcconListSettingAdapter

            if (adapter != null) {
                // Returning true consumes the down event, so the drag started by the touch helper
                // takes over the gesture.
                adapter.touchHelper.startDrag(this)
                return true
            }
        }

        return false
    }
}
