package com.zenderia.app.post

import com.zenderia.app.response.PostItem
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.UUID

/**
 * Tells a list which of its posts were read. A list registers the posts it shows under its
 * session; [markRead] of one of them reaches that session's collector with the post's state.
 */
object ReadPostSignal {
    private val shown = HashMap<UUID, MutableSet<Int>>()
    private val reads = MutableSharedFlow<Pair<Int, Int>>(extraBufferCapacity = 16)

    fun register(sessionId: UUID, posts: List<PostItem>) {
        synchronized(shown) { shown.getOrPut(sessionId) { HashSet() }.addAll(posts.map { it.no }) }
    }

    fun clear(sessionId: UUID) {
        synchronized(shown) { shown.remove(sessionId) }
    }

    fun markRead(postNo: Int, state: Int) {
        reads.tryEmit(postNo to state)
    }

    suspend fun collect(sessionId: UUID, onRead: (postNo: Int, state: Int) -> Unit) {
        reads.collect { (postNo, state) ->
            val known = synchronized(shown) { shown[sessionId]?.contains(postNo) == true }
            if (known) onRead(postNo, state)
        }
    }
}
