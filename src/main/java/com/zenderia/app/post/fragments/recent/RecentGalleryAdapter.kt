/*
 * Shows article records as image cards in a RecyclerView, keeping its own copy of the list. New
 * lists arrive through replaceItems, which diffs them against that copy, refills the copy, then
 * sends the changes to the view. onViewRecycled lets each holder release its image when its view
 * leaves the screen.
 */
package com.zenderia.app.post.fragments.recent

import app.binding.CardImageBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.realm.ArticleRecord

class RecentGalleryAdapter : RecyclerView.Adapter<RecentGalleryViewHolder>() {
    private val items: MutableList<ArticleRecord> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentGalleryViewHolder {
        val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentGalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentGalleryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onViewRecycled(holder: RecentGalleryViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    fun replaceItems(recentItems: List<ArticleRecord>) {
        // The diff must run before clearing, because the callback holds this same items list;
        // clearing first would compare against an empty list.
        val result = DiffUtil.calculateDiff(RecentDiffCallback(items, recentItems))
        items.clear()
        items.addAll(recentItems)
        // Dispatch comes last so any rebind it triggers reads the new contents of items.
        result.dispatchUpdatesTo(this)
    }
}
