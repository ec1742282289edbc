package com.zenderia.app.read.holder

import android.view.View
import android.widget.TextView
import com.zenderia.app.R

/** A notice above the comments (the gallery's blocked-writer message); no text hides it. */
class DeleteNoticeHolder(itemView: View) : BaseHolder(itemView) {

    private val noticeView: TextView = itemView.findViewById(R.id.read_delete_notice)

    fun bind(status: String?) {
        noticeView.text = status
        noticeView.visibility = if (status.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
