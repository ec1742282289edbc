package com.zenderia.app.type

/** How wide and tall split dialogs are: sized to the screen, or always half and half. */
enum class DialogSizeMode(val value: Int) {
    AUTO(0),
    SAME(1);

    companion object {
        /** An unknown value is AUTO. */
        @JvmStatic
        fun fromValue(value: Int): DialogSizeMode = entries.firstOrNull { it.value == value } ?: AUTO
    }
}
