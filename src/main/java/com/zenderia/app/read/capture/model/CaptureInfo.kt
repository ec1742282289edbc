package com.zenderia.app.read.capture.model

import com.zenderia.app.response.ReplyItem

/** A comment as its capture shows it: the comment, and the number its writer and the writer it mentions have among the post's comment writers (0 for none). */
class CaptureInfo(val reply: ReplyItem, val writerIndex: Int, val mentionIndex: Int)
