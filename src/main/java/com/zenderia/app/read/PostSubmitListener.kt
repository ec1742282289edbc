package com.zenderia.app.read

import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.ReplyRequest.NoteDraft

/** Hears how a comment being sent by PostSubmitPresenter goes, and gives it the post it answers. */
interface PostSubmitListener {
    fun onFinished()

    fun onLoadingChanged(loading: Boolean, error: Throwable? = null)

    fun currentPost(): PostInfo?

    fun onReset()

    fun onSubmitted(draft: NoteDraft?)
}
