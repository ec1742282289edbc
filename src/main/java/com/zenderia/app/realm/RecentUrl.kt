/*
 * Realm record of a visited URL, with one row per url as the primary key and an indexed timestamp
 * that create sets to the current time.
 */
package com.zenderia.app.realm

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class RecentUrl : RealmObject() {
    @PrimaryKey
    open var url: String? = ""

    @Index
    open var timestamp: Long = 0

    companion object {
        fun create(url: String): RecentUrl {
            val item = RecentUrl()
            item.url = url
            item.timestamp = System.currentTimeMillis()
            return item
        }
    }
}
