/*
 * Keeps a frozen snapshot of Realm results plus a SparseBooleanArray of checked flags keyed by row
 * position. Holders report each toggle through setItemChecked, which passes the whole array to
 * checkChangedCallback. Marks follow positions, not items, and updateItems does not clear them, so
 * a new list keeps earlier positions checked.
 */
package com.zenderia.app.archive.edit

import android.annotation.SuppressLint
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrapItemBinding
import io.realm.RealmModel
import io.realm.RealmResults

class ArchiveEditAdapter(
    private val checkChangedCallback: (SparseBooleanArray) -> Unit
) : RecyclerView.Adapter<ArchiveEditHolder>() {

    private var items: List<RealmModel> = emptyList()
    private var showFolderName = false
    private val checkedItems = SparseBooleanArray()

    private fun itemAt(position: Int): RealmModel? = items.getOrNull(position)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: RealmResults<RealmModel>, showFolderName: Boolean) {
        // If freezing throws, the method returns early, keeping the previous items and flag with
        // no refresh.
        val frozen = try {
            list.freeze()
        } catch (e: Exception) {
            null
        } ?: return
        items = frozen
        this.showFolderName = showFolderName
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun checkAll(isChecked: Boolean) {
        // Writes explicit entries for every current row, so checkAll(false) stores false values
        // instead of removing keys; neither this nor clearChecked calls checkChangedCallback.
        repeat(itemCount) { position ->
            checkedItems.put(position, isChecked)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearChecked() {
        checkedItems.clear()
        notifyDataSetChanged()
    }

    fun getCheckedItems(): SparseBooleanArray = checkedItems

    fun getCheckedIds(): Set<Int> {
        val result = linkedSetOf<Int>()
        // Keeps only keys whose value is true, in ascending key order: {0=true, 2=false, 5=true}
        // gives [0, 5].
        for (index in 0 until checkedItems.size()) {
            val key = checkedItems.keyAt(index)
            if (checkedItems.valueAt(index)) {
                result.add(key)
            }
        }
        return result
    }

    override fun onBindViewHolder(holder: ArchiveEditHolder, position: Int) {
        val item = itemAt(position) ?: return
        // Positions never set read as false.
        holder.bind(item, checkedItems.get(position), showFolderName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveEditHolder {
        val binding = ScrapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArchiveEditHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun setItemChecked(position: Int, isChecked: Boolean) {
        checkedItems.put(position, isChecked)
        checkChangedCallback(checkedItems)
    }
}
