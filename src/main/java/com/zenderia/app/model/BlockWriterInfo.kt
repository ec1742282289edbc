package com.zenderia.app.model

import java.io.Serializable

/** A post's writer as the block dialog offers them: by nickname, IP prefix or id, in [galleryId]. */
data class BlockWriterInfo(val galleryId: String, val name: String, val ip: String, val userId: String) : Serializable
