/*
 * Inflates one icon row and turns a tap on it into a selection on the owning
 * LauncherIconSettingAdapter. The adapter calls bindImage for image data and sets iconView
 * directly for resource icons, then toggles selectionView and badgeView itself.
 */
package com.zenderia.app.settings.launchericon

import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.ViewUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.fresco.vito.options.RoundingOptions
import com.facebook.imagepipeline.common.ResizeOptions

class LauncherIconSettingHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.itemview_launcher_icon) {
    val iconView: ImageView = itemView.findViewById(R.id.image_launcher_icon)
    val selectionView: View = itemView.findViewById(R.id.ring_icon_selected)
    val badgeView: View = itemView.findViewById(R.id.badge_icon_selected)

    init {
        itemView.launchOnClick {
            // Taps are ignored unless the row sits in a RecyclerView whose adapter is a
            // LauncherIconSettingAdapter.
            val adapter = recyclerView()?.adapter as? LauncherIconSettingAdapter ?: return@launchOnClick
            // Selection moves before the recycled check below, so a tap on a recycled bitmap still
            // highlights the row but reports nothing.
            adapter.selectedPosition = bindingAdapterPosition
            // Null when the shown drawable is not a BitmapDrawable, such as while the image loader
            // has not yet delivered one.
            val bitmap = (iconView.drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null && bitmap.isRecycled) {
                return@launchOnClick
            }
            adapter.notifySelection(bitmap)
        }
    }

    /**
     * A ready bitmap is shown directly; otherwise src is loaded, resized to a 48 dp square,
     * center-cropped and rounded with a 30 dp corner radius.
     */
    fun bindImage(imageInfo: LauncherIconSettingAdapter.ImageData) {
        val bitmap = imageInfo.bitmap
        if (bitmap != null) {
            iconView.setImageBitmap(bitmap)
        } else {
            val resizeSize = ViewUtils.dpToPx(48)
            val cornerRadius = if (itemView.context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                ViewUtils.dpToPxF(30f)
            } else {
                ViewUtils.dpToPxF(30f)
            }
            ImageLoader.load(iconView, imageInfo.src)
                .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .resize(ResizeOptions.forSquareSize(resizeSize))
                .corners(RoundingOptions.forCornerRadiusPx(cornerRadius))
                .start()
        }
    }
}
