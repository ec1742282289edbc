/*
 * Wraps one post-info object as an event.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.model.PostInfo

class PostInfoEvent2(val postInfo: PostInfo)
