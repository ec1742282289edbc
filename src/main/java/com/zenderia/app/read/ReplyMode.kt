package com.zenderia.app.read

/** What a comment being written answers: the post, a comment (under it or naming its writer), an image, or an edit. */
enum class ReplyMode {
    NORMAL,
    UNDER,
    MENTION,
    MODIFY,
    IMAGE,
}
