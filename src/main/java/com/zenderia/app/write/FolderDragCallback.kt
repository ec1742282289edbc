package com.zenderia.app.write

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.head.HeadHolder
import com.zenderia.app.util.AppSettings

/**
 * The popup of the write screen's one-time head guide: it points at the selected head and is
 * dismissed by a touch outside it.
 */
open class FolderDragCallback {
    private var popup: PopupWindow? = null

    fun currentPopup(): PopupWindow? = popup

    /** Ends a popup that is still up before a new one is shown. */
    fun preparePopup() {
        popup?.dismiss()
        popup = null
    }

    fun showGuide(holder: HeadHolder, root: View) {
        if (root.windowToken == null) return
        val text = TextView(root.context).apply { setText(R.string.post_write_head_guide) }
        popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            showAsDropDown(holder.itemView)
        }
        AppSettings.setHeadGuideShown(true)
    }
}
