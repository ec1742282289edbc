/*
 * Renders the header row of a sticky-header gallery grid, with five filter tabs and a sort
 * control. A tab click or a sort choice finds the owning RecyclerView's adapter, if it is a
 * GalleryTabAdapter, then passes it the new filter or sort and refreshes it. The holder keeps no
 * filter or sort state of its own. Tab selection, colors and the sort label change only when bind
 * is called again with new values.
 */
package com.zenderia.app.totalsearch.gallery

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.ThemeUtils

class TotalGalleryTabHeaderHolder(itemView: View) : StickyHeaderGridAdapter.HeaderViewHolder(itemView) {

    private val allButton = itemView.findViewById<View>(R.id.btn_gallery_tab_all)
    private val majorButton = itemView.findViewById<View>(R.id.btn_gallery_tab_major)
    private val minorButton = itemView.findViewById<View>(R.id.btn_gallery_tab_minor)
    private val miniButton = itemView.findViewById<View>(R.id.btn_gallery_tab_mini)
    private val personButton = itemView.findViewById<View>(R.id.btn_gallery_tab_person)
    private val sortLabel = itemView.findViewById<TextView>(R.id.tv_sort)
    private val sortButton = itemView.findViewById<View>(R.id.btn_sort)

    /**
     * All five tabs share one handler, which tells them apart by view id.
     */
    init {
        allButton.onClick { selectFilter(it) }
        majorButton.onClick { selectFilter(it) }
        minorButton.onClick { selectFilter(it) }
        miniButton.onClick { selectFilter(it) }
        personButton.onClick { selectFilter(it) }
        sortButton.onClick { showSortDialog() }
    }

    fun bind(filter: GalleryType, sort: GallerySort) {
        val context = itemView.context
        allButton.isSelected = filter == GalleryType.ALL
        majorButton.isSelected = filter == GalleryType.MAJOR
        minorButton.isSelected = filter == GalleryType.MINOR
        miniButton.isSelected = filter == GalleryType.MINI
        personButton.isSelected = filter == GalleryType.PERSON
        sortLabel.setText(sort.labelRes)

        val activeColor = ThemeUtils.getColor(context, R.attr.color_bc14AE3)
        val normalColor = ThemeUtils.getColor(context, R.attr.color_FBFBFB)
        // This runs after the isSelected flags above are set, because applyBackgroundColors reads
        // them. For example, filter MINI gives miniButton the active color and the other four tabs
        // the normal color.
        applyBackgroundColors(
            listOf(allButton, majorButton, minorButton, miniButton, personButton),
            activeColor,
            normalColor
        )
    }

    private fun selectFilter(view: View?) {
        // A null view or an unmatched id maps to ALL, which is also how the all tab is recognized.
        val nextFilter = when (view?.id) {
            R.id.btn_gallery_tab_major -> GalleryType.MAJOR
            R.id.btn_gallery_tab_minor -> GalleryType.MINOR
            R.id.btn_gallery_tab_mini -> GalleryType.MINI
            R.id.btn_gallery_tab_person -> GalleryType.PERSON
            else -> GalleryType.ALL
        }
        // If the header is detached or the adapter is of another type, the click does nothing.
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val adapter = recyclerView.adapter as? GalleryTabAdapter ?: return
        adapter.updateFilter(nextFilter)
        adapter.refresh()
    }

    private fun applySort(index: Int) {
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val adapter = recyclerView.adapter as? GalleryTabAdapter ?: return
        // index is a position in GallerySort.values() as listed by the dialog, matched against
        // ordinals. For example, NAME.ordinal selects NAME.
        adapter.updateSort(
            when (index) {
                GallerySort.POPULAR.ordinal -> GallerySort.POPULAR
                GallerySort.NAME.ordinal -> GallerySort.NAME
                // Any other index falls back to the popular order
                else -> GallerySort.POPULAR
            }
        )
        adapter.refresh()
    }

    private fun showSortDialog() {
        // Only an AppCompatActivity context can show the dialog; any other context skips it.
        val activity = itemView.context as? androidx.appcompat.app.AppCompatActivity ?: return
        // Labels follow declaration order, so a chosen position equals the ordinal that applySort
        // matches.
        val labels = GallerySort.values().map { activity.getString(it.labelRes) }.toTypedArray()
        DialogFactory.create(activity)
            .items(labels)
            .choose()
            .filter { it >= 0 }
            .subscribe { applySort(it) }
    }

    private fun applyBackgroundColors(views: List<View>, activeColor: Int, normalColor: Int) {
        views.forEach { view ->
            if (view.isSelected) {
                view.setBackgroundColor(activeColor)
            } else {
                view.setBackgroundColor(normalColor)
            }
        }
    }
}
