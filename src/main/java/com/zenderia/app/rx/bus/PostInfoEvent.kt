/*
 * Event payload pairing a PostInfo with a boolean flag.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.model.PostInfo

class PostInfoEvent(val postInfo: PostInfo, val flagged: Boolean)
