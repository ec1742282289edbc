/*
 * Persists a draft in Realm, keyed by the text itself.
 */
package com.zenderia.app.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DraftText : RealmObject() {
    @PrimaryKey
    var text: String = ""
}
