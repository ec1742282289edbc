/*
 * Renders the row that opens the new-folder dialog and marks that row so the divider decoration
 * skips it. On tap it checks the folder count held by the adapter and either shows a limit alert
 * or replaces the activity's current folder dialog with a new one. It works only when the context
 * is DcconListSettingActivity and the adapter is DcconListSettingAdapter.
 */
package com.zenderia.app.dccon.setting.list

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.TextView

import app.view.decoration.SkipTaggedDividerItemDecoration

import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.dccon.favorite.DcconFavoriteFolderAddDialogFragment
import com.zenderia.app.internal.setOnSafeClick

class DcconListSettingFavoriteAddHolder(parent: ViewGroup) :
    IdViewHolder(parent, R.layout.hhf_dccon_list_favorite_add) {

    private val addLabel: TextView = itemView.findViewById(R.id.favoriteAddText)

    init {
        addLabel.setOnSafeClick {
            showAddFolderDialog()
        }
        SkipTaggedDividerItemDecoration.setSkipped(itemView, true)
    }

    private fun showAddFolderDialog() {
        val listActivity = itemView.context as? DcconListSettingActivity ?: return
        val adapter = bindingAdapter as? DcconListSettingAdapter ?: return
        // With 10 or more folders, for example exactly 10, an alert is shown and no dialog is
        // added.
        if (adapter.getFolderItems().size >= 10) {
            AlertDialog.Builder(listActivity)
                .setMessage(listActivity.getString(R.string.dcconlist_favorite_folder_max, 10))
                .setPositiveButton(R.string.dc_confirm, null)
                .show()
            return
        }

        // Any dialog still held in folderListener is dismissed first, so only the new one stays in
        // that field.
        listActivity.folderListener?.dismissAllowingStateLoss()
        listActivity.folderListener = DcconFavoriteFolderAddDialogFragment()
        // Adds the fragment by tag without a container; commitAllowingStateLoss lets the commit go
        // through even after the activity's state is saved.
        listActivity.supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add(
                listActivity.folderListener!!,
                DcconFavoriteFolderAddDialogFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }
}
