package com.zenderia.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

/**
 * Reads colours and drawables that the current theme gives for an attribute, and tints views
 * with them.
 */
object ThemeUtils {

    private fun resolve(context: Context, @AttrRes attr: Int): TypedValue? =
        TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }

    /** The theme's colour for [attr]; 0 when the theme has none. */
    @JvmStatic
    fun getColor(context: Context, @AttrRes attr: Int): Int {
        val value = resolve(context, attr) ?: return 0
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun getColorStateList(context: Context, @AttrRes attr: Int): ColorStateList? {
        val value = resolve(context, attr) ?: return null
        return if (value.resourceId != 0) ContextCompat.getColorStateList(context, value.resourceId)
        else ColorStateList.valueOf(value.data)
    }

    @JvmStatic
    fun getDrawable(context: Context, @AttrRes attr: Int): Drawable? =
        resolve(context, attr)?.resourceId?.takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }

    /** Tints each view with the theme's colour for [attr]. */
    @JvmStatic
    fun applyTint(@AttrRes attr: Int, vararg views: View?) {
        for (view in views) view?.let { applyTint(getColorStateList(it.context, attr), it) }
    }

    /** Tints the image of an ImageView, the button of a CompoundButton, the drawables of a TextView, else the background. */
    @JvmStatic
    fun applyTint(tint: ColorStateList?, vararg views: View?) {
        for (view in views) {
            when (view) {
                null -> Unit
                is ImageView -> ImageViewCompat.setImageTintList(view, tint)
                is CompoundButton -> CompoundButtonCompat.setButtonTintList(view, tint)
                is TextView -> TextViewCompat.setCompoundDrawableTintList(view, tint)
                else -> ViewCompat.setBackgroundTintList(view, tint)
            }
        }
    }
}
