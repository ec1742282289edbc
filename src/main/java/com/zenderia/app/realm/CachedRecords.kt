/*
 * Realm record holding a cached list of BookmarkEntry items under a key. isExpired becomes true
 * once more than AppConfig.recordCacheSeconds() have passed since timestamp; for example, 60
 * seconds means 60000 ms.
 */
package com.zenderia.app.realm

import com.zenderia.app.util.AppConfig
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.concurrent.TimeUnit

open class CachedRecords : RealmObject() {
    @PrimaryKey
    open var cacheKey: String? = null
    open var timestamp: Long = 0
    open var items: RealmList<BookmarkEntry> = RealmList<BookmarkEntry>()
    val isExpired: Boolean
        get() = System.currentTimeMillis() - this.timestamp > TimeUnit.SECONDS.toMillis(
            AppConfig.recordCacheSeconds()
        )
}
