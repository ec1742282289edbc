package com.zenderia.app.write.menu.ai.type

import androidx.annotation.StringRes

/**
 * The LoRAs an AI image prompt may name, each with its label and the string of its localized name.
 * No file of the tree names the LoRAs, so it has none.
 */
enum class LoraOption(val label: String, @StringRes val labelRes: Int) {
    ;

    companion object {
        fun all(): List<LoraOption> = entries
    }
}
