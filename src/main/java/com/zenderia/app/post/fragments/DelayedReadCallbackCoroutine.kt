/*
 * After a 100 ms pause, hands a reply item to the fragment's reply writer.
 */
package com.zenderia.app.post.fragments

import com.zenderia.app.response.ReplyItem
import kotlinx.coroutines.delay

suspend fun delayedReadCallbackCoroutine(
    item: ReplyItem,
    fragment: PostReadFragment
) {
    delay(100L)
    // isUnder picks replyUnder, otherwise mention; a null writer skips both.
    if (item.isUnder) {
        fragment.readReplyWriter?.replyUnder(item)
    } else {
        fragment.readReplyWriter?.mention(item)
    }
}
