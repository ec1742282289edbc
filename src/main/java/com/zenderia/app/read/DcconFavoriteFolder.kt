/*
 * Pairs a favorite folder's metadata with the icons it holds.
 */
package com.zenderia.app.read

import com.zenderia.app.model.DcConFolder
import com.zenderia.app.model.DcConIcon

data class DcconFavoriteFolder(
    val info: DcConFolder,
    val list: List<DcConIcon>,
)
