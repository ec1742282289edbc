/*
 * Compares two snapshots of the settings list for DiffUtil. Equality of whole items decides
 * identity, while only type, check state, folder and the dccon's package index decide whether a
 * row must be rebound.
 */
package com.zenderia.app.dccon.setting.list

import androidx.recyclerview.widget.DiffUtil

class DcconListDiffCallback constructor(
    private val oldItems: List<DcconListSettingAdapter.DcconSettingListData>,
    private val newItems: List<DcconListSettingAdapter.DcconSettingListData>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        val same = oldItem.type == newItem.type &&
                oldItem.check == newItem.check &&
                oldItem.folder == newItem.folder &&
                oldItem.dccon?.packageIndex ==
                newItem.dccon?.packageIndex

        return same
    }

}
