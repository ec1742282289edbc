package com.zenderia.app.realm

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * One archive folder; FolderQuery holds the folders of each archive type in their order.
 */
open class ArchiveFolderChild : RealmObject() {
    @PrimaryKey
    var key: Long = 0

    var name: String? = null

    @Index
    var recentTime: Long = 0
}
