package com.zenderia.app.wv

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A web view for post and notice HTML, which may hold embedded videos. */
class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs)
