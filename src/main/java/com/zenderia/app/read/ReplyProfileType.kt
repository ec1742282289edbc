package com.zenderia.app.read

/** What the comment writer shows of a logged-in writer (AppSettings.replyProfileType). */
object ReplyProfileType {
    const val NONE = 0
    const val NICK = 1
    const val IMAGE = 2
}
