/*
 * Lists galleries in a RecyclerView, each row showing the gallery name, a comma-joined list of
 * strings and how many there are. submitKeywords or submitUsers replaces every row and sets a
 * shared mode, and row clicks read that mode to choose between the two callbacks, so a click
 * follows whichever list was submitted last.
 */
package com.zenderia.app.push.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import model.PushListMode
import model.PushResponse
import holder.KeywordViewHolder

class PushKeywordAdapter(
    private val openGalleryKeywordCallback: (String, String) -> Unit,
    private val openUserListCallback: (String, String) -> Unit
) : RecyclerView.Adapter<KeywordViewHolder>() {
    /**
     * Both modes share this row class, and in user mode the keywords field holds user ids instead.
     */
    private val items = ArrayList<GalleryKeyword>()
    private var mode: PushListMode = PushListMode.KEYWORD

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KeywordViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.push_keyword_list_item, parent, false)
        return KeywordViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: KeywordViewHolder,
        position: Int
    ) {
        val item = items[position]
        val galleName = item.gallName ?: ""
        val gallId = item.gallId ?: ""
        val keywords = item.keywords
        val joinedKeywords = keywords?.let { TextUtils.join(", ", it) }

        holder.galleryName.text = galleName
        holder.keywords.text = joinedKeywords
        holder.count.text = keywords?.size.toString()

        // The mode is read when the row is tapped, not when it is bound, and each callback gets
        // the id and name, with empty strings for nulls.
        holder.itemView.onClick {
            if (mode == PushListMode.KEYWORD) {
                openGalleryKeywordCallback.invoke(gallId, galleName)
            } else {
                openUserListCallback.invoke(gallId, galleName)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitKeywords(items: List<PushResponse.PushGalleryInfo>) {
        this.items.clear()
        items.forEach { item ->
            this.items.add(GalleryKeyword(item.gallId, item.gallName, item.keywords))
        }
        mode = PushListMode.KEYWORD
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitUsers(items: List<PushResponse.PushGalleryInfo>) {
        this.items.clear()
        // A gallery whose users list is null gets no row, and users without an id are dropped, so
        // three users with one null id show a count of 2.
        items.forEach { item ->
            val userIds = item.users?.mapNotNull { it.userId }
                ?: return@forEach
            this.items.add(GalleryKeyword(item.gallId, item.gallName, userIds))
        }
        mode = PushListMode.USER
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    private data class GalleryKeyword(
        val gallId: String?,
        val gallName: String?,
        val keywords: List<String>?
    )
}
