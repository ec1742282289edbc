/*
 * Sets the title bar text and places a grade icon to the right of the title view.
 */
package com.zenderia.app.post.fragments

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zenderia.app.R
import com.zenderia.app.type.GalleryType

fun titleIconCoroutine(
    fragment: PostReadFragment,
    title: String,
    iconRes: Int,
    context: Context,
    galleryGrade: GalleryType
) {
    val titleBar = fragment.bindingOf().titleBar
    titleBar.title = title

    // A resource id of 0 means no icon; the drawable then stays null and the title view is left
    // with no drawables.
    val drawable: Drawable? = if (iconRes == 0) null else ContextCompat.getDrawable(context, iconRes)
    drawable?.let {
        // setCompoundDrawables uses the bounds as given, so they must be set here, shifted down by
        // title_icon_offset.
        val top = context.resources.getDimensionPixelSize(R.dimen.title_icon_offset)
        // Person galleries use a square icon of this size
        val personIconSize = context.resources.getDimensionPixelSize(R.dimen.person_icon_size)
        // Bounds span from top to top plus height; for example, an offset of 4 and a 24x24
        // intrinsic drawable give (0, 4, 24, 28).
        it.setBounds(
            0,
            top,
            if (galleryGrade == GalleryType.PERSON) {
                personIconSize
            } else {
                it.intrinsicWidth
            },
            top +
                    if (galleryGrade == GalleryType.PERSON) {
                        personIconSize
                    } else {
                        it.intrinsicHeight
                    }
        )
    }

    // The drawable goes in the right-hand slot; a null title view skips the update.
    titleBar.getTitleView()?.setCompoundDrawables(null, null, drawable, null)
}
