/*
 * Tells DiffUtil how two AutoImage lists differ. Rows count as the same item when their thumbnail
 * URLs match, and such a row rebinds only when the two AutoImage values are not equal.
 */
package com.zenderia.app.settings.image.auto

import androidx.recyclerview.widget.DiffUtil

import com.zenderia.app.settings.image.model.AutoImage

class AutoImageDiffCallback(
        private val oldList: List<AutoImage>,
        private val newList: List<AutoImage>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldImage = oldList[oldItemPosition]
        val newImage = newList[newItemPosition]

        return oldImage == newImage
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldImage = oldList[oldItemPosition]
        val newImage = newList[newItemPosition]

        // Identity is the thumbnail URL alone, so an image whose other fields change is treated as
        // an update rather than a remove plus an insert.
        return oldImage.thumbnailUrl() == newImage.thumbnailUrl()
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
