/*
 * Wraps an on/off flag as two states, and fromBoolean maps true to ENABLE and false to DISABLE.
 */
package com.zenderia.app.read

enum class ToggleState(private val enabled: Boolean) {
    ENABLE(true),
    DISABLE(false);

    fun isEnabled(): Boolean {
        return enabled
    }

    companion object {
        @JvmStatic
        fun fromBoolean(enabled: Boolean): ToggleState {
            return if (enabled == ENABLE.isEnabled()) ENABLE else if (enabled == DISABLE.isEnabled()) DISABLE else ENABLE
        }
    }
}
