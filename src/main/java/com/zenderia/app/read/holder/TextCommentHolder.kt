package com.zenderia.app.read.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.dccon.DcconDetail
import com.zenderia.app.dccon.DcconGroup
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.util.GalleryApi

/**
 * A text comment with its dccon: [dcconImage] shows the dccon (the left one of a double dccon) and
 * [lazyDcconImage] the right one; the panel beside them opens on the focused row.
 */
class TextCommentHolder(itemView: View) : VideoHolder(itemView) {

    val dcconImage: ImageView = itemView.findViewById(R.id.read_comment_dccon)

    val lazyDcconImage: ImageView = itemView.findViewById(R.id.read_comment_dccon_lazy)

    val dcconPanel: View = itemView.findViewById(R.id.read_comment_dccon_panel)

    val dcconLabel: TextView = itemView.findViewById(R.id.read_comment_dccon_label)

    val voiceLabel: TextView = itemView.findViewById(R.id.read_comment_voice_label)

    val dcconMenu: View = itemView.findViewById(R.id.read_comment_dccon_menu)

    val dcconFooter: View = itemView.findViewById(R.id.read_comment_dccon_footer)

    /** A lazy row's dccon shows only once it is opened (expanded); a blocked or hidden one never shows. */
    fun bindDccon(group: DcconGroup?, isLazy: Boolean) {
        show(dcconImage, group?.left, isLazy)
        show(lazyDcconImage, group?.right, isLazy)
    }

    private fun show(view: ImageView, dccon: DcconDetail?, isLazy: Boolean) {
        val url = dccon?.imageUrl
        if (url.isNullOrEmpty() || dccon.isBlocked || dccon.isHidden || (isLazy && !dccon.isExpanded)) {
            ImageRecycler.recycle(view)
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        ImageLoader.load(view, if (url.startsWith("/")) GalleryApi.baseUrl + url else url).start()
    }
}
