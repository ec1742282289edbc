package com.zenderia.app.totalsearch.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One video of the total search's video results. */
class VideoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
