package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The name and password a guest writes comments with, kept in one row for the next comment. A
 * locked pair fills both fields and keeps them from being edited.
 */
open class DraftRepository : RealmObject() {
    @PrimaryKey
    var id: Int = 0

    var guestNick: String? = null

    var guestPassword: String? = null

    var isLocked: Boolean = false

    var lockedNick: String? = null

    var lockedPassword: String? = null

    companion object {
        /**
         * A detached copy of the stored row, or an empty one when nothing is stored yet.
         */
        @JvmStatic
        fun getInstance(): DraftRepository = Realm.getDefaultInstance().use { realm ->
            realm.where(DraftRepository::class.java).findFirst()?.let { realm.copyFromRealm(it) }
                ?: DraftRepository()
        }

        /**
         * Keeps the name and password of the comment just sent.
         */
        @JvmStatic
        fun save(nick: String?, password: String?) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val draft = it.where(DraftRepository::class.java).findFirst()
                        ?: it.copyToRealm(DraftRepository())
                    draft.guestNick = nick
                    draft.guestPassword = password
                }
            }
        }
    }
}
