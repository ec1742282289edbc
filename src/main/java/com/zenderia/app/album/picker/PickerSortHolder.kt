/*
 * Shows a sort control in the album picker list. Tapping the button or the title opens a dialog
 * listing every SortOption, and the chosen row index is turned back into an option, saved to
 * AppSettings, then followed by a reload when the host is an AlbumActivity. Dialog rows and
 * SortOption.entries share one order, which is how an index maps to an option.
 */
package com.zenderia.app.album.picker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.album.AlbumActivity
import com.zenderia.app.album.SortOption
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.internal.onClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.AppSettings

class PickerSortHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val sortButton = view.findViewById<View>(R.id.album_picker_sort_button)
    val titleView: TextView = view.findViewById(R.id.album_picker_sort_title)

    init {
        sortButton.onClick { showSortDialog() }
        titleView.onClick { showSortDialog() }
    }

    private fun showSortDialog() {
        // Any context that is not a BaseActivity makes the tap do nothing.
        val activity = itemView.context as? BaseActivity ?: return
        val sorts = SortOption.entries
        val sortNames = sorts.map { activity.getString(it.titleRes) }.toTypedArray()

        DialogFactory.create(activity).content { it.title(R.string.dialog_show_link_video) }
            .items(sortNames)
            .choose().filter { it >= 0 }.subscribe { selectSort(it) }
    }

    private fun selectSort(index: Int) {
        val sorts = SortOption.entries
        if (index < 0 || index >= sorts.size) return
        val sort = sorts[index]
        // The choice is saved before the AlbumActivity check, so it is kept even when the host
        // cannot reload.
        AppSettings.instance.setPickerSort(sort.value)
        val activity = itemView.context as? AlbumActivity ?: return
        activity.reload()
    }
}
