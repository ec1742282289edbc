package com.zenderia.app.write

import U0.a_2
import android.graphics.drawable.Drawable
import com.zenderia.app.R
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.util.ViewUtils
import com.facebook.imagepipeline.image.o_2

class InfoViewRequestListener(
    holder: PostWriteImageHolder,
    val width: Int,
    val height: Int,
    val size: String,
    val isLarge: Boolean
) : a_2() {
    /**
     * The holder is held weakly. Once it is gone, both callbacks return without doing anything.
     */
    private val holderRef: WeakRef<PostWriteImageHolder> = WeakRef(holder)
    public override fun l0(id: Long, idx: Int, image: o_2?, anim: Drawable?) {
        val holder = holderRef.get() ?: return

        // A zero width or height falls back to the image's own dimension, or stays 0 when there is
        // no image.
        var w = width
        if (w == 0) {
            w = image?.width ?: 0
        }
        var h = height
        if (h == 0) {
            h = image?.height ?: 0
        }

        holder.showSize(w, h, size)
    }

    public override fun r(id: Long, anim: Drawable?, t: Throwable?) {
        val holder = holderRef.get() ?: return

        val imageView = holder.imageView
        // The failure state shows the large-image message when isLarge is set, makes the view
        // clickable and sets a fixed failure height.
        holder.infoText.setText(if (isLarge) R.string.loadImageFailureMessageLarg else R.string.loadImageFailureMessage)
        imageView.isClickable = true
        imageView.getLayoutParams().height = ViewUtils.getDimensionPixelSize(R.dimen.write_image_failure_height)
    }
}
