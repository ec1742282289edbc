/*
 * Stores a composite Realm key; for example, id "a", post "7" and user "u" give "a_7_u".
 */
package com.zenderia.app.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReplyKey : RealmObject() {
    @PrimaryKey
    var key: String = ""
        
    companion object {
        fun makeKey(id: String, postNumber: String, userId: String): String {
            return "${id}_${postNumber}_${userId}"
        }
    }
}
