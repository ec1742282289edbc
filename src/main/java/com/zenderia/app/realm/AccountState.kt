package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Per-login state kept beside LoginAccount, keyed by the account's primary key.
 */
open class AccountState : RealmObject() {
    @PrimaryKey
    var accountName: String? = null

    var updatedAt: Long = 0

    var dismissed: Boolean = false

    var bestDate: String? = null

    companion object {
        /**
         * A detached copy of the stored state, or null when the account has none.
         */
        @JvmStatic
        fun find(accountName: String?): AccountState? = Realm.getDefaultInstance().use { realm ->
            realm.where(AccountState::class.java).equalTo("accountName", accountName).findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
