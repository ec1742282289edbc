package com.zenderia.app.dccon

/**
 * The dccons a comment carries: the [left] one, and the [right] one of a double dccon (null for a
 * single one); empty until the comment's dccon is resolved.
 */
class DcconGroup(
    var left: DcconDetail = DcconDetail(),
    var right: DcconDetail? = null,
)
