package com.zenderia.app.write.menu.ai.type

/** A LoRA named in an AI image prompt: its kind, the name shown, and the file it stands for. */
data class LoraModel(
    val code: String,
    val name: String,
    val file: String,
)
