package com.zenderia.app.image

/** Where an image shown in the viewer comes from; events carry its ordinal. */
enum class ImageSource {
    ALBUM,
    VIDEO_THUMBNAIL,
    AUTO_IMAGE,
    AUTO_DOWNLOAD,
}
