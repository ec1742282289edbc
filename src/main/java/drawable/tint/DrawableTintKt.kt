/*
 * Tints the receiver with a color int by passing its DrawableCompat wrapper to
 * DrawableCompat.setTint.
 */
package drawable.tint

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.setDrawableTint(@ColorInt color: Int) {
    DrawableCompat.setTint(DrawableCompat.wrap(this), color)
}
