/*
 * Caches the five views of a metadata row, each looked up once by ID when the holder is built.
 */
package com.zenderia.app.image

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R

/** 미리보기 메타정보 행에 사용하는 ViewHolder */
class ImageMetaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField var titleText: TextView = itemView.findViewById(R.id.image_meta_title)
    @JvmField var subtitleText: TextView = itemView.findViewById(R.id.image_meta_subtitle)
    @JvmField var dateText: TextView = itemView.findViewById(R.id.image_meta_date)
    /**
     * Icon and overlay stay plain View, so callers need a cast to use subtype methods.
     */
    @JvmField var iconView: View = itemView.findViewById(R.id.image_meta_icon)
    @JvmField var overlayView: View = itemView.findViewById(R.id.image_meta_overlay)
}
