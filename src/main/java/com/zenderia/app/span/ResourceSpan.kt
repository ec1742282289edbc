package com.zenderia.app.span

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** Draws the drawable [resId] in place of the spanned text, centred on the line. */
class ResourceSpan(context: Context, @DrawableRes resId: Int) : ImageSpan(context, resId, ALIGN_CENTER)
