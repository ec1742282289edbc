package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.PrimaryKey

/**
 * The archive folders of one archive type, in the order the user gave them.
 */
open class FolderQuery : RealmObject() {
    @PrimaryKey
    var type: Int = 0

    var childs: RealmList<ArchiveFolderChild> = RealmList()

    companion object {
        /**
         * The folders of the type; the row holding them is created on first use.
         */
        @JvmStatic
        fun queryFolders(realm: Realm, type: Int): RealmQuery<ArchiveFolderChild> =
            (realm.where(FolderQuery::class.java).equalTo("type", type).findFirst()
                ?: write(realm) { copyToRealm(FolderQuery().also { it.type = type }) }).childs.where()

        @JvmStatic
        fun exists(realm: Realm, type: Int, name: String?): Boolean =
            queryFolders(realm, type).equalTo("name", name).findFirst() != null

        /**
         * The folder of that name, added after the others when there is none yet. New folders
         * take the next key after the highest one.
         */
        @JvmStatic
        fun find(realm: Realm, type: Int, name: String?): ArchiveFolderChild =
            queryFolders(realm, type).equalTo("name", name).findFirst() ?: write(realm) {
                val folder = ArchiveFolderChild().also {
                    it.key = (where(ArchiveFolderChild::class.java).max("key")?.toLong() ?: 0L) + 1
                    it.name = name
                    it.recentTime = System.currentTimeMillis()
                }
                copyToRealm(folder).also {
                    where(FolderQuery::class.java).equalTo("type", type).findFirst()!!.childs.add(it)
                }
            }

        // Joins the caller's transaction, or runs one of its own.
        private fun <T> write(realm: Realm, block: Realm.() -> T): T {
            if (realm.isInTransaction) return realm.block()
            realm.beginTransaction()
            try {
                return realm.block().also { realm.commitTransaction() }
            } finally {
                if (realm.isInTransaction) realm.cancelTransaction()
            }
        }
    }
}
