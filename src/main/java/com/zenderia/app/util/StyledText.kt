package com.zenderia.app.util

import android.text.Spanned

/** This HTML string as styled text (bold, links, colours) for a TextView. */
fun String.toStyledText(): Spanned = ToastUtils.toHtml(this)
