package com.zenderia.app.util

import android.text.Spanned

/** This HTML string as styled text (bold, links, colours) for a TextView. */
fun String.toStyledText(): Spanned = ToastUtils.toHtml(this)

/** These device pixels in the CSS pixels of a web page (divided by the screen density). */
fun Float.toPixel(): Float = ViewUtils.pxToDp(this)
