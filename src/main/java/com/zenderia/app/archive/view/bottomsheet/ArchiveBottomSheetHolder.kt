/*
 * Binds one ArchiveBottomSheetItem into a MessageItemBinding row and reports clicks on the row as
 * adapter positions.
 */
package com.zenderia.app.archive.view.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageItemBinding

class ArchiveBottomSheetHolder(
    private val binding: MessageItemBinding,
    private val onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(::onItemClicked)
    }

    private fun onItemClicked(view: View) {
        // While the holder is detached or its position is still pending, bindingAdapterPosition is
        // negative, so those clicks are dropped.
        val position = bindingAdapterPosition
        if (position >= 0) {
            onClick(position)
        }
    }

    /**
     * Each optional view is set both visible and gone, so a recycled row never keeps the check,
     * icon or count of an earlier item.
     */
    fun bind(item: ArchiveBottomSheetItem) {
        val text = item.title
        binding.messageText.text = text

        if (item.isSelected) {
            binding.check.visibility = View.VISIBLE
        }
        else {
            binding.check.visibility = View.GONE
        }

        val icon = item.icon
        if (icon != null) {
            binding.galleryImage.setImageResource(icon)
            binding.galleryImage.visibility = View.VISIBLE
        }
        else {
            binding.galleryImage.visibility = View.GONE
        }

        val amount = item.count
        if (amount != null) {
            binding.amount.text = amount.toString()
            binding.amount.visibility = View.VISIBLE
        }
        else {
            binding.amount.visibility = View.GONE
        }
    }
}
