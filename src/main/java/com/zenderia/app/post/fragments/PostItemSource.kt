package com.zenderia.app.post.fragments

import com.zenderia.app.response.PostItem

/** The rows a post list adapter shows, with the paging state they were loaded with. */
interface PostItemSource {
    fun currentPage(): Int

    fun startPage(): Int

    fun currentKeyword(): String?

    fun getItem(pos: Int): PostItem

    /** True once the last page is loaded. */
    fun isDone(): Boolean

    fun withExpires(value: Boolean)

    fun findItemPosition(itemId: Int): Int

    fun containsPost(value: Int): Boolean

    fun removePost(itemId: Int): Int
}
