package com.zenderia.app.dccon

/**
 * One dccon of a comment: its image, the dccon's code and file name (which its package is found
 * by), whether it moves, whether the read screen shows it opened, and whether the user blocked or
 * hides it.
 */
class DcconDetail(
    var imageUrl: String? = null,
    var codeId: String? = null,
    var fileName: String? = null,
    var isAnimated: Boolean = false,
) {
    var isExpanded = false
    var isBlocked = false
    var isHidden = false
}
