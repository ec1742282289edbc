/*
 * Nullable pair of a dccon index, held as a string, and its URL.
 */
package com.zenderia.app.model

data class DcconDownloadData(
    val dcconIndex: String?,
    val url: String?
)
