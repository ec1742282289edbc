/*
 * Stores per-gallery block lists in Realm and tests visitors against them. Each Block, keyed by
 * galleryId, holds IP prefixes, user IDs, nicknames and domains. hasAnyRule reports whether an
 * enabled block has any entries at all. matchesRule checks a visitor's nickname, user ID, domain
 * and IP in that order and returns true on the first hit. findOrCreate returns the stored block
 * for a gallery, or writes a new enabled, strict and empty one.
 */
package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlin.text.split

open class Block : RealmObject() {
    @PrimaryKey
    open var galleryId: String? = null
    open var isEnabled: Boolean = false
    open var isStrict: Boolean = false
    open var ipPrefixes: RealmList<String> = RealmList<String>()
    open var userIds: RealmList<String> = RealmList<String>()
    open var nicknames: RealmList<String> = RealmList<String>()
    open var domains: RealmList<String> = RealmList<String>()

    companion object {
        @JvmStatic
        fun hasAnyRule(block: Block?): Boolean {
            return block != null && block.isEnabled && (
                    block.ipPrefixes.size > 0 || block.domains.size > 0 || block.userIds.size > 0 || block.nicknames.size > 0
                    )
        }

        @JvmStatic
        fun matchesRule(
            block: Block?,
            ip: String?,
            nickname: String?,
            userId: String?,
            domain: String?,
        ): Boolean {
            // matchesRule itself never reads isEnabled or isStrict; a null block matches nothing.
            if (block == null) return false

            // Nicknames and user IDs match only by exact equality with a list entry.
            if (!nickname.isNullOrBlank() && block.nicknames.contains(nickname)) return true

            if (!userId.isNullOrBlank() && block.userIds.contains(userId)) return true

            if (!domain.isNullOrBlank()) {
                for (listDomain in block.domains) {
                    // The list entry's dot-separated parts must match the last parts of the domain
                    val domainParts = domain.split(".")
                    val listDomainParts = listDomain.removePrefix(".").split(".")
                    if (domainParts.size < 2 || listDomainParts.size < 2) continue

                    // For example, img.example.org splits into three parts and .example.org into
                    // two; the last two parts are equal, so it matches, while example.org.net
                    // would not. Single-label names are skipped on both sides.
                    if (domainParts.size >= listDomainParts.size && domainParts.takeLast(listDomainParts.size) == listDomainParts) return true
                }
            }

            if (!ip.isNullOrBlank()) {
                for (prefix in block.ipPrefixes) {
                    // Only a match at the start of the address counts.
                    if (ip.startsWith(prefix)) return true
                }
            }

            return false
        }

        @JvmStatic
        fun findOrCreate(realm: Realm, galleryId: String?): Block? {
            return try {
                var b = realm.where(Block::class.java).equalTo("galleryId", galleryId).findFirst()
                if (b != null) return b

                // Inside a caller's transaction the new block is written but not committed,
                // leaving the commit to the caller; otherwise this method opens and commits its
                // own transaction.
                if (realm.isInTransaction()) {
                    realm.copyToRealmOrUpdate(makeBlock(galleryId))
                } else {
                    realm.beginTransaction()
                    try {
                        b = realm.copyToRealmOrUpdate(makeBlock(galleryId))
                        realm.commitTransaction()
                        b
                    } catch (error: Throwable) {
                        // Cancelling on failure keeps the realm from being left in an open
                        // transaction; the rethrown Exception becomes a null result in the outer
                        // catch.
                        if (realm.isInTransaction()) realm.cancelTransaction()
                        throw error
                    }
                }
            } catch (ignored: Exception) {
                null
            }
        }

        private fun makeBlock(galleryId: String?): Block {
            val block = Block()
            block.galleryId = galleryId
            block.ipPrefixes = RealmList<String>()
            block.userIds = RealmList<String>()
            block.domains = RealmList<String>()
            block.nicknames = RealmList<String>()
            block.isStrict = true
            block.isEnabled = true
            return block
        }
    }
}
