package com.zenderia.app.read.tools

import com.zenderia.app.type.ReadTextSize

/**
 * How the read screen shows a post's body (as [com.zenderia.app.wv.HtmlRenderer] renders it): the
 * text size, whether its images show, and whether its embedded videos are kept.
 */
class ReadSettings(
    val textSize: ReadTextSize,
    val includeThumbnails: Boolean,
    val isEnableVideo: Boolean,
) {
    companion object {
        /** The user's text size, with images and videos shown. */
        @JvmStatic
        fun current(): ReadSettings = ReadSettings(ReadTextSize.current(), includeThumbnails = true, isEnableVideo = true)
    }
}
