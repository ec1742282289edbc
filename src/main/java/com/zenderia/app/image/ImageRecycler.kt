package com.zenderia.app.image

import android.net.Uri
import android.widget.ImageView
import com.zenderia.app.R
import rx.Subscription
import java.io.File

/** Gives an ImageView back for reuse: its pending load is cancelled and its image dropped. */
object ImageRecycler {

    @JvmStatic
    fun recycle(view: ImageView) {
        (view.getTag(R.id.image_request_key) as? Subscription)?.unsubscribe()
        view.setTag(R.id.image_request_key, null)
        view.setImageDrawable(null)
    }

    /** The Uri that [ImageLoader] loads for a path or link. */
    @JvmStatic
    fun toRequestUri(path: String?): Uri? = when {
        path.isNullOrEmpty() -> null
        path.startsWith("/") -> Uri.fromFile(File(path))
        else -> Uri.parse(path)
    }
}
