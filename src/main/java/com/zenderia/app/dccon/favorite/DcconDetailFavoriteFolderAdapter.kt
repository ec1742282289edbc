/*
 * Shows favorite folders as toggle buttons in a RecyclerView and reports taps to a callback. The
 * three-argument setFolders stores three things and then rebinds every row: the folder list, the
 * icon whose membership decides the initial highlight, and the callback. Each bind paints a folder
 * one of two ways. If it holds 50 or more icons, it gets the full style. Otherwise it is
 * highlighted when the stored icon matches one of its entries. A tap is ignored while selection
 * mode is on. Otherwise it flips the row's selected flag, passes the new state and folder name to
 * the listener, and repaints the button.
 */
package com.zenderia.app.dccon.favorite

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.read.DcconFavoriteFolder
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils

class DcconDetailFavoriteFolderAdapter : RecyclerView.Adapter<DcconDetailFavoriteFolderHolder>() {
    private var selectedItem: DcConIcon? = null

    private var listener: ((Boolean, String) -> Unit)? = null

    private var selectionMode = false
    private var folders: List<DcconFavoriteFolder> = emptyList()

    /**
     * Returns false when no icon is stored. Entries match only when both packageIndex and
     * detailIndex are equal.
     */
    private fun containsSelectedItem(list: List<DcConIcon>): Boolean {
        val icon = selectedItem ?: return false

        return list.any {
            it.packageIndex == icon.packageIndex

                    && it.detailIndex == icon.detailIndex
        }
    }

    /**
     * Tint, text color and itemView.isSelected are set together because the click handler reads
     * isSelected to decide the next state.
     */
    private fun applySelectionStyle(holder: DcconDetailFavoriteFolderHolder, selected: Boolean) {
        val context = holder.itemView.context

        if (selected) {
            holder.nameView.backgroundTintList = ColorStateList.valueOf(
                ThemeUtils.getColor(context, R.attr.theme_color_primary)
            )
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_primary))

            holder.itemView.isSelected = true
        } else {
            holder.nameView.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.selector_dccon_detail_folder_background)
            )

            holder.nameView.setTextColor(
                ContextCompat.getColor(context, R.color.text_color_selector)
            )

            holder.itemView.isSelected = false
        }
    }

    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DcconDetailFavoriteFolderHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_dccon_folder_button, parent, false)

        return DcconDetailFavoriteFolderHolder(view)
    }

    override fun onBindViewHolder(holder: DcconDetailFavoriteFolderHolder, position: Int) {
        val context = holder.itemView.context
        val folder = folders[position]
        val list = folder.list

        holder.nameView.text = folder.info.name

        // At 50 or more icons the folder is painted as full rather than selected or unselected.
        // The click handler uses the same threshold to refuse the tap.
        if (list.size >= 50) {
            holder.nameView.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.button_background_full)
            )

            holder.nameView.setTextColor(
                ContextCompat.getColor(context, R.color.text_color_full)
            )
        } else {
            applySelectionStyle(holder, containsSelectedItem(list))
        }

        holder.itemView.onClick {
            if (selectionMode) {
                return@onClick
            }

            // Resolves the folder from the current bindingAdapterPosition rather than the bound
            // position, so a moved row maps to its present folder. A position of -1 makes
            // getOrNull return null and the tap is dropped.
            val clickedFolder = folders.getOrNull(holder.bindingAdapterPosition) ?: return@onClick
            val folderTitle = clickedFolder.info.name

            if (folderTitle.isEmpty()) {
                ToastUtils.showToast(context, R.string.toast_failed_dccon_name_incorrect)
                return@onClick
            }

            if (clickedFolder.list.size >= 50) {
                showLimitDialog(context)
                return@onClick
            }

            // The new state is the inverse of the view's flag. For example, an unselected button
            // reports (true, name) to the listener and then repaints as selected.
            val selected = !it.isSelected
            listener?.invoke(selected, folderTitle)
            applySelectionStyle(holder, selected)
        }
    }

    private fun showLimitDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(R.string.dccon_favorite_popup_max_description)
            .setPositiveButton(R.string.alert_button_iteration, null)
            .show()
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFolders(dcconFavoriteFolders: List<DcconFavoriteFolder>) {
        folders = dcconFavoriteFolders
        notifyDataSetChanged()
    }

    /**
     * Only clears the flag and rebinds; highlights are recomputed from selectedItem, not reset.
     */
    fun clearSelection() {
        selectionMode = false
        notifyDataSetChanged()
    }

    /**
     * Without this overload the listener stays null, and taps only repaint the button.
     */
    fun setFolders(data: List<DcconFavoriteFolder>, selectedItem: DcConIcon?,
                   listener: ((Boolean, String) -> Unit)?) {
        folders = data
        this.selectedItem = selectedItem
        this.listener = listener

        notifyDataSetChanged()
    }
}
