/*
 * The kind of a picker tab: the recent icons, a favourite folder or a package.
 */
package com.zenderia.app.view.dccon

enum class DcconType {
    RECENT,
    FAVORITE,
    DCCON,
}
