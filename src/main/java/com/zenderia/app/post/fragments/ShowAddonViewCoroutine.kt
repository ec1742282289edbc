/*
 * Opens the addon panel: prepares it, makes it visible, hides the addon editor and notifies the
 * addon controller. Unless settings disable head auto-select, it then repeats a click on the head
 * adapter's selected item.
 */
package com.zenderia.app.post.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.head.HeadAdapter
import com.zenderia.app.head.HeadHolder
import com.zenderia.app.util.AppSettings

class ShowAddonViewCoroutine(private val controller: PostListQuickWriteHelper) {

    suspend operator fun invoke() {
        controller.prepareAddon()
        controller.addonView().visibility = View.VISIBLE
        controller.hideAddonEdit()
        // A null addon controller skips this notification.
        controller.addonController?.onShow()
        if (AppSettings.isHeadAutoSelectDisabled()) return
        val adapter = controller.recycler().adapter
        if (adapter is HeadAdapter) {
            val selectedIndex = adapter.selectedIndex
            // An index of -1 means nothing is selected, so no click is repeated.
            if (selectedIndex > -1) {
                // Posting runs the lookup later on the view's message queue, not within this call.
                controller.recycler().post {
                    bindAddonHolder(
                        controller,
                        selectedIndex
                    )
                }
            }
        }
    }

    /**
     * If position i has no bound holder, or it is not a HeadHolder, nothing happens.
     */
    private fun bindAddonHolder(controller: PostListQuickWriteHelper, i: Int) {
        val holder: RecyclerView.ViewHolder? =
            controller.recycler().findViewHolderForAdapterPosition(i)
        if (holder is HeadHolder) {
            controller.addonController?.onItemClick(
                holder,
                controller.addonPosition()
            )
        }
    }

}
