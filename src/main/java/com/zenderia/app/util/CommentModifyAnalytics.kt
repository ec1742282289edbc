package com.zenderia.app.util

import android.os.Bundle
import com.zenderia.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics event of an edited comment: whether it was a comment of the post or an answer to one. */
class CommentModifyAnalytics(private val isNewReply: Boolean, private val isModifyReply: Boolean) {
    fun send() {
        val bundle = Bundle()
        bundle.putBoolean("new_reply", isNewReply)
        bundle.putBoolean("modify_reply", isModifyReply)
        FirebaseAnalytics.getInstance(Application.context()).logEvent("comment_modify", bundle)
    }
}
