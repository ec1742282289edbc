package com.zenderia.app.write.menu.ai.lora

import com.zenderia.app.write.menu.ai.type.LoraModel

/** A prompt split into its text and the LoRAs it names. */
class LoraSelection(val text: String, val loras: List<LoraModel>) {
    companion object {
        /** The models whose file the prompt names, and the prompt without them; null for a blank prompt. */
        fun parse(prompt: String, options: Array<LoraModel>): LoraSelection? {
            if (prompt.isBlank()) return null
            val loras = options.filter { it.file.isNotEmpty() && prompt.contains(it.file) }
            val text = loras.fold(prompt) { rest, model -> rest.replace(model.file, "") }
            return LoraSelection(text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", "), loras)
        }
    }
}
