package com.zenderia.app.read

import com.zenderia.app.model.PostInfo
import com.zenderia.app.response.ReplyItem
import java.io.File

/** A comment on its way to the server. */
class ReplyRequest {
    /**
     * What the writer typed or picked, built step by step; the post it answers, and in UNDER or
     * MENTION mode the comment it answers.
     */
    class NoteDraft {
        var content: String? = null; private set
        var name: String? = null; private set
        var password: String? = null; private set
        var fixedName = false; private set
        var autoNick = false; private set
        var captchaCode: String? = null; private set
        var captchaKey: String? = null; private set
        var record: File? = null; private set
        var dcConIndexes: IntArray? = null; private set
        var dcConKeys: Array<String?>? = null; private set
        var dormant = false; private set
        var replyMode = ReplyMode.NORMAL; private set
        var replyItem: ReplyItem? = null; private set
        var commentNo: String? = null; private set
        private var postInfo: PostInfo? = null

        fun content(value: String?) = apply { content = value }
        fun name(value: String?) = apply { name = value }
        fun password(value: String?) = apply { password = value }
        fun fixedName(value: Boolean) = apply { fixedName = value }
        fun autoNick(value: Boolean) = apply { autoNick = value }
        fun captchaCode(value: String?) = apply { captchaCode = value }
        fun captchaKey(value: String?) = apply { captchaKey = value }
        fun record(value: File?) = apply { record = value }
        fun dcConIndexes(value: IntArray) = apply { dcConIndexes = value }
        fun dcConKeys(value: Array<String?>) = apply { dcConKeys = value }
        fun dormant(value: Boolean) = apply { dormant = value }
        fun replyMode(value: ReplyMode) = apply { replyMode = value }
        fun replyItem(value: ReplyItem?) = apply { replyItem = value }
        fun commentNo(value: String?) = apply { commentNo = value }
        fun postInfo(value: PostInfo?) = apply { postInfo = value }

        fun getPostInfo(): PostInfo? = postInfo

        /** The comment this one answers, in UNDER or MENTION mode. */
        fun parentNumber(): Int? = replyItem?.replyNumber?.takeIf { replyMode == ReplyMode.UNDER || replyMode == ReplyMode.MENTION }

        /** The guest name kept after sending, for the next comment. */
        fun titleText(): String? = name

        /** The guest password kept after sending, for the next comment. */
        fun contentText(): String? = password
    }
}
