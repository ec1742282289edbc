/*
 * Binds a favorite folder row with a check box, a name, an underlined manage label and a drag
 * handle. Tapping the row asks the adapter to change the check state, and the box flips only when
 * the adapter accepts. Pressing the handle starts a drag through the adapter's touch helper. Each
 * action first checks that the holder still has an adapter position and belongs to
 * DcconListSettingAdapter.
 */
package com.zenderia.app.dccon.setting.list

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.setOnSafeClick

@SuppressLint("ClickableViewAccessibility")
class DcconListSettingFavoriteFolderHolder(parent: ViewGroup) :
    IdViewHolder(parent, R.layout.hhf_dccon_list_favorite_folder) {

    val checkBox: CheckBox = itemView.findViewById(R.id.favoriteFolderCheck)
    val nameText: TextView = itemView.findViewById(R.id.favoriteFolderName)
    val manageText: TextView = itemView.findViewById(R.id.favoriteFolderManage)
    private val touchArea: View = itemView.findViewById(R.id.favoriteFolderMove)

    init {
        val context = itemView.context

        itemView.setOnSafeClick {
            toggleChecked()
        }

        val manageLabel = SpannableStringBuilder(context.getString(R.string.folder_manage))
        val spannable = UnderlineSpan()

        // Underlines the whole label, from index 0 to its length.
        manageLabel.setSpan(spannable, 0, manageLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        manageText.text = manageLabel
        manageText.isClickable = true
        manageText.isFocusable = true

        touchArea.setOnTouchListener { _, event ->
            handleTouch(event)
        }
    }

    private fun toggleChecked() {
        val position = bindingAdapterPosition
        // A negative position means the holder is not bound to an item, for example during
        // removal, so the tap is ignored.
        if (position < 0) return

        val adapter = bindingAdapter as? DcconListSettingAdapter ?: return
        val nextChecked = !checkBox.isChecked

        // The adapter is updated first; if it rejects the change, the box keeps its old state.
        if (!adapter.setItemChecked(position, nextChecked)) return

        checkBox.isChecked = nextChecked
    }

    private fun handleTouch(event: MotionEvent?): Boolean {
        if (event == null) return false

        // Only the initial press starts a drag; other events return false and pass through.
        if (event.action != MotionEvent.ACTION_DOWN) {
            return false
        }

        if (bindingAdapterPosition < 0) return false

        val adapter = bindingAdapter as? DcconListSettingAdapter ?: return false
        // Returning true consumes the press so the handle's touch does not also act as a row
        // click.
        adapter.touchHelper.startDrag(this)
        return true
    }

    fun openFolder(name: String, position: Int) {
        // Opening a folder needs the context to be DcconListSettingActivity; otherwise the call
        // does nothing.
        val listActivity = itemView.context as? DcconListSettingActivity ?: return
        listActivity.openFolderSettings(name, position)
    }
}
