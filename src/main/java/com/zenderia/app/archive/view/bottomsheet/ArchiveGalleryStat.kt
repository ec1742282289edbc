/*
 * Holds one gallery row's name, id and item count. The all-galleries row uses a null id.
 */
package com.zenderia.app.archive.view.bottomsheet

data class ArchiveGalleryStat(
    val name: String,
    val galleryId: String?,
    val count: Int,
)
