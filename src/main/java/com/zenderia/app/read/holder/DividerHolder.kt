/*
 * Holds the views of a divider row whose root view must be a DividerConstraintLayout, since the
 * cast throws otherwise, and scales its text to the reading size.
 */
package com.zenderia.app.read.holder

import android.view.View
import android.widget.ImageView
import com.zenderia.app.R
import com.zenderia.app.type.ReadTextSize
import com.zenderia.app.view.DividerConstraintLayout
import com.zenderia.app.view.ResizeTextView

open class DividerHolder(itemView: View) : BaseHolder(itemView) {

    val dividerLayout = itemView as DividerConstraintLayout

    val imageView: ImageView = itemView.findViewById(R.id.post_divider_icon)

    val textView: ResizeTextView = itemView.findViewById(R.id.post_divider_text)

    val dividerView: View = itemView.findViewById(R.id.post_divider)

    init {
        // Scale is current over NORMAL; for example values 18 and 16 give 1.125. It is read once,
        // so later size changes don't reach this holder.
        textView.setTextScale(ReadTextSize.current().value / ReadTextSize.NORMAL.value.toFloat())
    }
}
