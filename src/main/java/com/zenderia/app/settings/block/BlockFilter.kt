package com.zenderia.app.settings.block

import com.zenderia.app.realm.Block
import com.zenderia.app.realm.HateWordRealm
import com.zenderia.app.response.PostItem
import com.zenderia.app.response.ReplyItem
import io.realm.Realm
import rx.Observable

/**
 * The writer rules of one Block row (a gallery's or the common one), read out of Realm, with its
 * blocked words (kept in Block.domains) and the hate words kept under the same gallery id.
 */
class BlockFilter(block: Block?, galleryId: String? = block?.galleryId) {
    private val rules: Block? = block?.takeIf { Block.hasAnyRule(it) }?.let { copy(it) }

    private val words: List<String> = rules?.domains.orEmpty() + HateWordRealm.wordsOf(galleryId)

    fun blocks(post: PostItem): Boolean = blocks(post.ip, post.name, post.userId, post.subject)

    /** A strict rule hides a blocked comment instead of showing it faded. */
    val hideBlocked: Boolean = block?.isStrict == true

    fun isBlocked(reply: ReplyItem): Boolean = blocks(reply.ip, reply.name, reply.userId, reply.memo)

    /** A writer rule matches, or [text] holds a blocked or hated word. */
    fun blocks(ip: String?, name: String?, userId: String?, text: String?): Boolean =
        Block.matchesRule(rules, ip, name, userId, null) || words.any { text.orEmpty().contains(it, true) }

    private fun copy(block: Block) = Block().also {
        it.isEnabled = block.isEnabled
        it.ipPrefixes.addAll(block.ipPrefixes)
        it.userIds.addAll(block.userIds)
        it.nicknames.addAll(block.nicknames)
        it.domains.addAll(block.domains)
    }

    companion object {
        /** The posts that neither filter blocks. */
        @JvmStatic
        fun filter(posts: List<PostItem>, vararg filters: BlockFilter): Observable<PostItem> =
            Observable.from(posts).filter { post -> filters.none { it.blocks(post) } }

        /** The posts that neither [galleryId]'s Block nor the one for every gallery ("") blocks. */
        @JvmStatic
        fun filter(galleryId: String, posts: List<PostItem>): List<PostItem> {
            val filters = Realm.getDefaultInstance().use { realm ->
                listOf(galleryId, "").map { BlockFilter(realm.where(Block::class.java).equalTo("galleryId", it).findFirst(), it) }
            }
            return posts.filter { post -> filters.none { it.blocks(post) } }
        }
    }
}
