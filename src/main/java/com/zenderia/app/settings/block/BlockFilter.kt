package com.zenderia.app.settings.block

import com.zenderia.app.realm.Block
import com.zenderia.app.response.PostItem
import com.zenderia.app.response.ReplyItem
import rx.Observable

/** The writer rules of one Block row (a gallery's or the common one), read out of Realm. */
class BlockFilter(block: Block?) {
    private val rules: Block? = block?.takeIf { Block.hasAnyRule(it) }?.let { copy(it) }

    fun blocks(post: PostItem): Boolean = Block.matchesRule(rules, post.ip, post.name, post.userId, null)

    /** A strict rule hides a blocked comment instead of showing it faded. */
    val hideBlocked: Boolean = block?.isStrict == true

    fun isBlocked(reply: ReplyItem): Boolean = Block.matchesRule(rules, reply.ip, reply.name, reply.userId, null)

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
    }
}
