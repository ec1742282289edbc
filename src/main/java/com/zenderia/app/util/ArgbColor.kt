/*
 * Holds a color's red, green, blue and alpha channels as mutable fields. fromArgb splits a packed
 * int into them, and toArgb packs them back. Each with* setter clamps its value to 0..255, changes
 * this same instance and returns it, so chained calls share one object.
 */
package com.zenderia.app.util

import android.graphics.Color
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import kotlin.math.max
import kotlin.math.min

/**
 * ARGB 형식의 파라미터 관리
 */
class ArgbColor(
    @IntRange(0, 0xFF) var red: Int,
    @IntRange(0, 0xFF) var green: Int,
    @IntRange(0, 0xFF) var blue: Int,
    @IntRange(0, 0xFF) var alpha: Int
) {

    companion object {
        fun fromArgb(rgb: Int): ArgbColor {
            return ArgbColor(
                Color.red(rgb),
                Color.green(rgb),
                Color.blue(rgb),
                Color.alpha(rgb)
            )
        }
    }

    fun withAlphaFraction(@FloatRange(0.0, 1.0) v: Float): ArgbColor {
        // A fraction becomes 0..255 by truncation, so 0.5 gives (255 * 0.5).toInt() = 127.
        // Fractions outside 0..1 still end up in range, because withAlpha clamps them.
        val a = (0xFF * v).toInt()
        return withAlpha(a)
    }

    fun withAlpha(@IntRange(0, 0xFF) v: Int): ArgbColor {
        this.alpha = max(0, min(0xFF, v))
        return this
    }

    fun withBlue(@IntRange(0, 0xFF) v: Int): ArgbColor {
        this.blue = max(0, min(0xFF, v))
        return this
    }

    fun withGreen(@IntRange(0, 0xFF) v: Int): ArgbColor {
        this.green = max(0, min(0xFF, v))
        return this
    }

    fun withRed(@IntRange(0, 0xFF) v: Int): ArgbColor {
        this.red = max(0, min(0xFF, v))
        return this
    }

    fun toArgb(): Int {
        return Color.argb(alpha, red, green, blue)
    }

}
