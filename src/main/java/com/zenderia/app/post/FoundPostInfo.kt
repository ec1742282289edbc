/*
 * Bundles lists of previous and next posts with a last next entry that may be null.
 */
package com.zenderia.app.post

import com.zenderia.app.model.NextPost
import com.zenderia.app.model.PrevPost

data class FoundPostInfo(
    val prev: List<PrevPost>,
    val next: List<NextPost>,
    val lastNextItem: NextPost?
)
