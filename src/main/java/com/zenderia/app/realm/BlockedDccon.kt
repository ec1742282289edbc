package com.zenderia.app.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A dccon image the user blocked; read views look it up by image url.
 */
open class BlockedDccon : RealmObject() {
    @PrimaryKey
    var imageUrl: String? = null
}
