package comment

import com.zenderia.app.response.ReplyItem

/** What writing a comment gave back: the written comment, when the server returned it. */
class WriteResult(val reply: ReplyItem?)
