package com.zenderia.app.write.menu.ai.type

import androidx.annotation.StringRes

/**
 * The style of an AI image, saved by name in a form's link field. No file of the tree names the
 * styles, so it has none and a saved value reads back as null.
 */
enum class AiStyle(@StringRes val labelRes: Int) {
    ;

    companion object {
        fun fromString(value: String?): AiStyle? = entries.firstOrNull { it.name == value }
    }
}
