package com.zenderia.app.type

import com.zenderia.app.util.RemoteConfig

/** Features the server's app config turns on and off. */
object AppFeatureFlags {

    /** Whether a block chosen in an image note blocks its writer when the note closes. */
    @JvmStatic
    fun isBlockOnCloseEnabled() = RemoteConfig.getBoolean("block_on_close_enabled")
}
