package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A list of hated words, one row per list id.
 */
open class HateWordRealm : RealmObject() {
    @PrimaryKey
    var id: String? = null

    var words: RealmList<String> = RealmList()

    companion object {
        private fun findOrCreate(realm: Realm, id: String?): HateWordRealm =
            realm.where(HateWordRealm::class.java).equalTo("id", id).findFirst()
                ?: realm.copyToRealm(HateWordRealm().also { it.id = id })

        /**
         * Hands the stored list to onLoaded, creating an empty one when there is none.
         */
        @JvmStatic
        fun load(id: String?, onLoaded: (HateWordRealm) -> Unit) {
            update(id) { }
            Realm.getDefaultInstance().use { realm ->
                onLoaded(realm.where(HateWordRealm::class.java).equalTo("id", id).findFirst()!!)
            }
        }

        /** The words stored under [id]; none when it has no list. */
        @JvmStatic
        fun wordsOf(id: String?): List<String> = if (id == null) emptyList() else Realm.getDefaultInstance().use { realm ->
            realm.where(HateWordRealm::class.java).equalTo("id", id).findFirst()?.words?.toList().orEmpty()
        }

        /**
         * Changes the stored list in a transaction of its own.
         */
        @JvmStatic
        fun update(id: String?, change: (HateWordRealm) -> Unit) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { change(findOrCreate(it, id)) }
            }
        }
    }
}
