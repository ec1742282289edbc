package com.zenderia.app.gif.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/** Surface the video player layout shows a clip on. */
class TextureVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs)
