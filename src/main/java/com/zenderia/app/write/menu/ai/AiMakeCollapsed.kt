/*
 * Tracks negative and lora collapse flags, starting from values in AppSettings.
 */
package com.zenderia.app.write.menu.ai

import com.zenderia.app.util.AppSettings

internal data class AiMakeCollapsed(
    var negative: Boolean = AppSettings.instance.isNegativeCollapsed(),
    var lora: Boolean = AppSettings.instance.isLoraCollapsed()
)
