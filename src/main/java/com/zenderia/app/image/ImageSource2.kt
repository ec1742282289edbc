package com.zenderia.app.image

/** Where an image save was asked from. */
enum class ImageSource2 {
    AUTO_DOWNLOAD
}
