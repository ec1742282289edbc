package com.zenderia.app.write.menu.ai.type

/**
 * The size of an AI image, saved as "WIDTHxHEIGHT" in a form's tag field. No file of the tree names
 * the sizes, so it has none and a saved value reads back as null.
 */
enum class AiResolution(val width: Int, val height: Int) {
    ;

    fun getLabel(): String = "${width}x$height"

    companion object {
        fun fromString(value: String?): AiResolution? = entries.firstOrNull { it.getLabel() == value }
    }
}
