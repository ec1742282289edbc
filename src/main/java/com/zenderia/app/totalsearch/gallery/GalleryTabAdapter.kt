/*
 * Lists the galleries from one search answer in a sticky-header grid. The single header shows the
 * current type filter and sort, and each row shows a gallery with the keyword. setResult replaces
 * the data, and updateFilter and updateSort only store new choices. The choices take effect when
 * refresh calls onRefresh, which in BookmarkView searches again with this adapter's filter and
 * sort and then calls setResult with the new answer.
 */
package com.zenderia.app.totalsearch.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.totalsearch.SearchResult

/**
 * The galleries found by the total search: one section headed by the type filter and sort, with a
 * row a gallery. A new filter or sort takes effect through [refresh], which searches again.
 */
class GalleryTabAdapter(
    private val split: Boolean,
    private val onRefresh: (GalleryTabAdapter) -> Unit,
) : StickyHeaderGridAdapter() {
    /**
     * BookmarkView.search uses this filter whenever it is given no type.
     */
    var filter: GalleryType = GalleryType.ALL
        private set
    var sort: GallerySort = GallerySort.POPULAR
        private set
    private var keyword: String? = null
    /**
     * Null means no result, so nothing is listed, not even the header. A result with no galleries
     * still gives one section, so the header shows over zero rows.
     */
    private var sections: List<TotalGallerySection>? = null

    fun sections(): List<TotalGallerySection>? = sections

    fun setResult(keyword: String?, result: SearchResult?) {
        this.keyword = keyword
        sections = result?.let {
            val items = it.galleries.orEmpty()
            // Always section 0 with the keyword and the gallery count.
            listOf(TotalGallerySection(0, keyword, items.size, items))
        }
        notifyAllSectionsDataSetChanged()
    }

    /**
     * Changes nothing on screen and starts no search until refresh is called; updateSort behaves
     * the same.
     */
    fun updateFilter(filter: GalleryType) {
        this.filter = filter
    }

    fun updateSort(sort: GallerySort) {
        this.sort = sort
    }

    fun refresh() {
        onRefresh(this)
    }

    /**
     * Maps an adapter position to its section through the grid library's own bookkeeping.
     */
    fun sectionForPosition(position: Int): Int = getAdapterPositionSection(position)

    fun itemIndexInSection(section: Int, position: Int): Int = getItemSectionOffset(section, position)

    override fun getSectionCount(): Int = sections?.size ?: 0

    /**
     * Returns 0 while no result is set.
     */
    override fun getSectionItemCount(section: Int): Int = sections?.get(section)?.items?.size ?: 0

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder =
        TotalGalleryTabHeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.total_gallery_tab_header, parent, false))

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder =
        TotalGalleryPersonHolder(LayoutInflater.from(parent.context).inflate(R.layout.total_gallery_item, parent, false))

    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, section: Int) {
        (viewHolder as TotalGalleryTabHeaderHolder).bind(filter, sort)
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, section: Int, offset: Int) {
        // Only a null sections list (cleared results) stops binding here; an out-of-range index
        // still throws.
        val item = sections?.get(section)?.items?.get(offset) ?: return
        (viewHolder as TotalGalleryPersonHolder).bindData(item, keyword, split)
    }
}
