/*
 * Records short-lived block or unblock actions on images and derives a display status from them.
 * updateBlock stores or updates a row keyed by "id/galleryId", with blocked set to the opposite of
 * enabled and stamped with the current time. getStatus looks up the same kind of key and compares
 * the stored flag with the current enabled state. Both first purge rows older than ten minutes, so
 * a stored action stops affecting the status after that.
 */
package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmObject
import java.util.concurrent.TimeUnit

open class ManagerBlockImage : RealmObject() {
    enum class BlockStatus {
        NORMAL,
        BLOCKED,
        BLOCK_REQUESTED,
        UNBLOCK_REQUESTED
    }

    /**
     * Built by makeKey as the two parts joined with a slash; it is not a primary key, so lookups
     * take the first match.
     */
    open var key: String = ""
    open var blocked: Boolean = false
    open var blockDate: Long = 0

    companion object {
        fun updateBlock(id: String?, galleryId: String?, enabled: Boolean) {
            if (id == null) return
            if (galleryId == null) return

            val key = makeKey(id, galleryId)
            // use closes the Realm instance afterwards. If a transaction is already open the work
            // joins it; otherwise it runs in its own transaction and cancels on failure before
            // rethrowing.
            Realm.getDefaultInstance().use { realm ->
                if (!realm.isInTransaction()) {
                    realm.beginTransaction()
                    try {
                        deleteExpired(realm)
                        applyBlock(realm, key, enabled)
                        realm.commitTransaction()
                    } catch (error: Throwable) {
                        if (realm.isInTransaction()) realm.cancelTransaction()
                        throw error
                    }
                } else {
                    deleteExpired(realm)
                    applyBlock(realm, key, enabled)
                }
            }
        }

        fun getStatus(name: String, size: String, enabled: Boolean): BlockStatus {
            return Realm.getDefaultInstance().use { realm ->
                deleteExpired(realm)
                val key = makeKey(name, size)
                val block: ManagerBlockImage? = realm.where(
                    ManagerBlockImage::class.java
                ).equalTo("key", key).findFirst()

                // With enabled true, a stored blocked row gives UNBLOCK_REQUESTED and anything
                // else gives BLOCKED; with enabled false, a stored unblocked row gives
                // BLOCK_REQUESTED and anything else gives NORMAL.
                if (enabled) {
                    if (block == null || !block.blocked) BlockStatus.BLOCKED
                    else BlockStatus.UNBLOCK_REQUESTED
                } else {
                    if (block == null) BlockStatus.NORMAL
                    else if (!block.blocked) BlockStatus.BLOCK_REQUESTED
                    else BlockStatus.NORMAL
                }
            }
        }

        /**
         * Every status other than NORMAL counts as blocking, including both requested states.
         */
        fun isBlocking(status: BlockStatus): Boolean {
            return status != BlockStatus.NORMAL
        }

        private fun deleteExpired(realm: Realm) {
            // Reusing an open transaction lets this run inside updateBlock's write; getStatus
            // opens none, so it gets a transaction of its own here.
            if (realm.isInTransaction()) {
                deleteExpiredInTransaction(realm)
                return
            }

            realm.executeTransaction { txRealm ->
                deleteExpiredInTransaction(txRealm)
            }
        }

        // Entries older than ten minutes are dropped
        private fun deleteExpiredInTransaction(realm: Realm) {
            val items = realm.where(
                ManagerBlockImage::class.java
            ).lessThan("blockDate", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10))
                .findAll()
            if (!items.isEmpty()) items.deleteAllFromRealm()
        }

        private fun applyBlock(realm: Realm, key: String, enabled: Boolean) {
            val imageBlock: ManagerBlockImage? = realm.where(
                ManagerBlockImage::class.java
            ).equalTo("key", key).findFirst()

            if (imageBlock == null) {
                val newBlock = ManagerBlockImage()
                newBlock.key = key
                newBlock.blocked = !enabled
                newBlock.blockDate = System.currentTimeMillis()
                realm.copyToRealm(newBlock)
            } else {
                imageBlock.blocked = !enabled
                imageBlock.blockDate = System.currentTimeMillis()
            }
        }

        private fun makeKey(id: String, galleryId: String): String {
            return "$id/$galleryId"
        }
    }
}
