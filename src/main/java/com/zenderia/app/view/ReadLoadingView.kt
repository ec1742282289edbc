package com.zenderia.app.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenderia.app.R

/** The read list's row while a post's content is still loading: a spinner and a word. */
class ReadLoadingView(context: Context) : LinearLayout(context) {

    init {
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(TextView(context).apply { setText(R.string.post_read_loading) })
    }

    /** The row stands for the post of [postGalleryId] being read in [galleryId] (its [categoryId]); it shows the same for every post. */
    fun bind(galleryId: String?, categoryId: Int, postGalleryId: String?) {
        visibility = VISIBLE
    }
}
