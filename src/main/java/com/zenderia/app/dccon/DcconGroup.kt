package com.zenderia.app.dccon

/**
 * The dccons a comment carries: the [left] one, and the [right] one of a double dccon (null for a
 * single one); empty until the comment's dccon is resolved.
 */
class DcconGroup(
    var left: DcconDetail = DcconDetail(),
    var right: DcconDetail? = null,
) {
    /**
     * Takes the images from a comment's "dccon" value: one image key, or two joined by a comma,
     * the second picked first, as the comment writer sends them.
     */
    fun setImageKeys(value: String?) {
        val keys = value.orEmpty().split(',').filter { it.isNotBlank() }
        left.imageUrl = keys.lastOrNull()
        right = if (keys.size > 1) DcconDetail(imageUrl = keys.first()) else null
    }
}
