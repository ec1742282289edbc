package com.zenderia.app.dccon.setting.tag

import io.realm.RealmObject

/**
 * The tag the user gave one dccon image of a package.
 */
open class DcconTag : RealmObject() {
    var index: Int = 0

    var tag: String? = null
}
