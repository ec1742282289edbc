package com.zenderia.app.view

import android.content.Context
import android.widget.FrameLayout
import com.zenderia.app.ad.support.AdContainerHelper
import com.zenderia.app.ad.support.DcAd
import com.zenderia.app.util.AppConfig

/**
 * The community's own ad in the read screen's footer (row 10000016): the list-top script the
 * server runs for the post's gallery or category, shown as text. Nothing loads while ads are off.
 */
class PostReadAdView(context: Context) : FrameLayout(context) {
    private var ad: DcAd? = null
    private var key: String? = null

    fun bind(galleryId: String?, categoryId: Int, postGalleryId: String?) {
        val gallery = postGalleryId ?: galleryId.orEmpty()
        // A rebind for the same gallery and category keeps what was fetched.
        if (key == "$gallery/$categoryId" && !AppConfig.isAdDisabled()) return
        ad?.destroy()
        ad = null
        key = null
        AdContainerHelper.clear(this)
        if (AppConfig.isAdDisabled()) return

        key = "$gallery/$categoryId"
        ad = DcAd(gallery, categoryId, this).also { it.load() }
    }
}
