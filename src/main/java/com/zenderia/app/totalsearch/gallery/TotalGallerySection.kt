/*
 * Immutable data for one gallery results section: its id, title, total count, nullable post items,
 * and two flags.
 */
package com.zenderia.app.totalsearch.gallery

import com.zenderia.app.totalsearch.SearchResult

class TotalGallerySection(
    val sectionId: Int,
    val title: CharSequence?,
    val totalCount: Int,
    val items: List<SearchResult.SearchPost>?,
    val expanded: Boolean = false,
    val pinned: Boolean = false
)
