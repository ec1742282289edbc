package com.zenderia.app.memo

import io.realm.RealmObject
import io.realm.annotations.Index

/**
 * A memo text entered lately, offered again by the memo editor, newest first.
 */
open class RecentName : RealmObject() {
    @Index
    var name: String? = null

    var addTime: Long = 0
}
