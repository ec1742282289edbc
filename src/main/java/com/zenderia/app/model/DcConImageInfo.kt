/*
 * Pairs an index and count with upload-result image fields read once at construction.
 */
package com.zenderia.app.model

class DcConImageInfo(
    val index: Int,
    val count: Int,
    result: DcConUploadResult
) {

    val imgSrc: String? = result.imgSrc

    val alt: String? = result.alt

    val imgTag: String? = result.imgTag
}
