package com.zenderia.app.read

import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.LoginAccount

/**
 * What the reader may do to a post: its writer (or anyone for a guest post, with its password)
 * may modify it; a manager, whose delete scope the server gives, may hide it and block its writer.
 */
class ReadPermissions private constructor(private val postInfo: PostInfo) {

    private val isGuestPost: Boolean get() = postInfo.userId.isNullOrEmpty()

    fun canModify(): Boolean = isGuestPost || postInfo.isMine

    fun canHide(): Boolean = postInfo.boardDeletePermission > 0

    /** A guest post's writer has an IP to block by, so a reason is asked for its block. */
    fun isBlockable(): Boolean = !postInfo.ip.isNullOrEmpty() || !isGuestPost

    /** Modifying a guest post needs its password. */
    fun requiresReason(): Boolean = isGuestPost

    companion object {
        @JvmStatic
        fun from(postInfo: PostInfo): ReadPermissions = ReadPermissions(postInfo)
    }
}
