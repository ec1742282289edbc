package com.zenderia.app.read.holder

import android.view.View
import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.wv.VideoEnabledWebView

/** A comment whose body is HTML, shown in [webView] under the writer's line. */
class MentionHolder(itemView: View, webView: VideoEnabledWebView?) : VideoHolder(itemView, webView) {

    init {
        webView?.let { itemView.findViewById<ViewGroup>(R.id.read_comment_web).addView(it) }
    }
}
