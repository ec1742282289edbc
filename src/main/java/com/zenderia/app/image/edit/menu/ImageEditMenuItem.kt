package com.zenderia.app.image.edit.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenderia.app.R

/** The image editor's menu, in its order; DONE has no icon. */
enum class ImageEditMenuItem(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    FILTER(R.drawable.ic_image_edit_filter, R.string.image_edit_menu_filter),
    TEXT(R.drawable.ic_image_edit_text, R.string.image_edit_menu_text),
    DONE(0, R.string.action_save),
}
