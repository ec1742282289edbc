package com.zenderia.app.type

import android.view.View
import android.widget.ImageView
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.response.PostItem
import com.zenderia.app.response.ReplyItem

/** The badge a list row shows for what a post holds: an image icon when it has images, none otherwise. */
object PostItemTypeFlags {
    val instance: PostItemTypeFlags get() = this

    @JvmStatic
    fun bindIcon(item: PostItem, icon: ImageView) {
        if (item.hasAttachment) {
            icon.setImageResource(R.drawable.post_icon_span_factory_has_image)
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
    }

    /** A comment's writer icon (the member's gallery icon), none for a writer without one. */
    @JvmStatic
    fun bindIcon(item: ReplyItem, icon: ImageView) {
        val url = item.memberIconUrl
        icon.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) ImageLoader.load(icon, url).start()
    }
}
