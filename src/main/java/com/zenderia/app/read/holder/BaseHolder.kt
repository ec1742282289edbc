package com.zenderia.app.read.holder

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.read.PostReadAdapter

/**
 * A row of the read screen's list. [webView] is the row's own web view, if it has one: the
 * adapter pauses it when the row is recycled and resumes it when the row is bound again.
 */
open class BaseHolder @JvmOverloads constructor(itemView: View, open val webView: WebView? = null) :
    RecyclerView.ViewHolder(itemView) {

    /** The read screen's adapter that shows this row; null while the row is in no list. */
    val postAdapter: PostReadAdapter?
        get() = bindingAdapter as? PostReadAdapter
}
