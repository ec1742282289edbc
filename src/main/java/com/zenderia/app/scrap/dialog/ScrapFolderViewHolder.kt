/*
 * Shows a scrap folder name with a check mark for the selected folder and reports row clicks by
 * adapter position.
 */
package com.zenderia.app.scrap.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleCardBinding

class ScrapFolderViewHolder(
    private val binding: ArticleCardBinding,
    private val onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val pos = bindingAdapterPosition
            // Skips clicks while the holder has no adapter position, since NO_POSITION is -1.
            if (pos >= 0) onClick(pos)
        }
    }

    fun bind(item: ScrapFolderItem) {
        binding.content.text = item.folder.name
        binding.check.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }
}
