package com.zenderia.app.settings.launchericon

import android.graphics.Bitmap

/** Told which row of a [LauncherIconSettingAdapter] was chosen: a launcher icon, or an image's bitmap. */
interface LauncherIconListener {
    fun onIconSelected(icon: LauncherIcon)
    fun onBitmapSelected(bitmap: Bitmap?)
}
