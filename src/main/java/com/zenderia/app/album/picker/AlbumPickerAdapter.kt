/*
 * Binds the album grid: a sort header at adapter position 0, then one thumbnail row per
 * PickerItem. Picks are stored as adapter positions, so getItem subtracts HEADER_COUNT to reach an
 * item. Replacing the items clears every pick and reports the change. Drag selection works through
 * setSelectMode, setSelected and getFixedPositions, and each pick change rebinds every item row
 * and calls onSelectionChanged.
 */
package com.zenderia.app.album.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.album.AlbumSettings
import com.zenderia.app.album.SortOption
import com.zenderia.app.image.ImageLoader
import java.io.File

/**
 * The album grid: the sort header at position 0, then the device's items. Picks are kept as
 * adapter positions in the order they were made.
 */
class AlbumPickerAdapter(
    private val onSelectionChanged: () -> Unit,
    private val onLongPress: (Int) -> Boolean,
    val isMultiSelect: Boolean = false,
    val isSingleSelect: Boolean = false,
    val isPreviewMode: Boolean = false,
    val isCustomLimit: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds adapter positions, not item indexes, in pick order; picking the first item stores 1.
     */
    val selectedPositions = mutableListOf<Int>()
    var sort: SortOption = SortOption.LATEST
    var items: List<PickerItem> = emptyList()
        set(value) {
            field = value
            selectedPositions.clear()
            notifyDataSetChanged()
            onSelectionChanged()
        }

    /** A drag that starts on an unpicked item picks; one that starts on a picked item unpicks. */
    private var selectMode = true
    private var fixedPositions: List<Int> = emptyList()

    /**
     * Returns null for the header and for positions past the list, which lets setSelected and
     * onBindViewHolder ignore them.
     */
    fun getItem(position: Int): PickerItem? = if (position < HEADER_COUNT) null else items.getOrNull(position - HEADER_COUNT)

    fun selectedItems(): List<PickerItem> = selectedPositions.mapNotNull { getItem(it) }

    fun notifySelectionChanged() = onSelectionChanged()

    fun canSelect(): Boolean = selectMode

    /** The picks made before the drag began; the drag leaves them picked. */
    fun getFixedPositions(): List<Int> = fixedPositions

    fun isSelected(position: Int): Boolean = position in selectedPositions

    fun setSelectMode(select: Boolean) {
        selectMode = select
        // Copies the picks so that changes during the drag do not alter the snapshot.
        fixedPositions = selectedPositions.toList()
    }

    fun setSelected(position: Int, selected: Boolean) {
        if (getItem(position) == null) return
        // A pick beyond AlbumSettings.maxSelection is dropped without notice; with a limit of 1
        // and one pick, a second tap changes nothing until the first is unpicked.
        if (selected && selectedPositions.size < AlbumSettings.maxSelection) {
            selectedPositions.add(position)
        } else if (!selected) {
            selectedPositions.remove(position)
        }
        // Rebinds every item row, not only the changed one, so each row's bindOrder call sees the
        // new pick list.
        notifyItemRangeChanged(HEADER_COUNT, items.size)
        onSelectionChanged()
    }

    override fun getItemCount(): Int = HEADER_COUNT + items.size

    override fun getItemViewType(position: Int): Int = if (position < HEADER_COUNT) TYPE_SORT else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SORT) {
            PickerSortHolder(inflater.inflate(R.layout.item_album_picker_sort, parent, false))
        } else {
            PickerImageHolder(inflater.inflate(R.layout.item_album_picker_image, parent, false)).apply {
                // bindingAdapterPosition is read at the time of the long press, so the position
                // stays correct after rows shift.
                thumbnailView.setOnLongClickListener { onLongPress(bindingAdapterPosition) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PickerSortHolder -> holder.titleView.setText(sort.titleRes)
            is PickerImageHolder -> {
                val item = getItem(position) ?: return
                holder.titleView.text = File(item.pathString).name
                holder.durationView.visibility = if (item.isVideo) View.VISIBLE else View.GONE
                // The duration is in milliseconds and is shown as minutes and two-digit seconds;
                // 75_500 ms becomes 75 s, shown as 1:15.
                holder.durationView.text = (item.durationValue / 1000).let { "%d:%02d".format(it / 60, it % 60) }
                ImageLoader.load(holder.thumbnailView, item.pathString).start()
                holder.bindOrder(this, position)
            }
        }
    }

    companion object {
        const val HEADER_COUNT = 1
        private const val TYPE_SORT = 0
        private const val TYPE_IMAGE = 1
    }
}
