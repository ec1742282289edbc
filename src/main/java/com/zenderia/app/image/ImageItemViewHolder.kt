/*
 * Caches an image row's title and image views, found once by ID when the holder is built.
 */
package com.zenderia.app.image

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R

/** 이미지 아이템 행에 사용하는 ViewHolder */
class ImageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField var titleText: TextView = itemView.findViewById(R.id.image_item_title)
    @JvmField var imageView: ImageView = itemView.findViewById(R.id.image_item_view)
}
