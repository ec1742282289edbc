/*
 * Adapter whose rows are Entry values of two kinds: category rows with a title and a subtitle, and
 * gallery rows with a title only. setGroups fills it with category rows, and setGalleries and
 * setItems fill it with gallery rows. Each replaces every row and redraws. The row kind, and with
 * it the view type and layout, is chosen by whether the entry has a category id.
 */
package com.zenderia.app.gallery.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.model.GalleryInfo3
import com.zenderia.app.realm.ReadHistoryGroup
import com.zenderia.app.realm.ReadHistoryItem
import com.zenderia.app.type.GalleryType

/**
 * The rows of CategoryHotFragment: for the major grade the categories, each with the names of its
 * galleries; for the other grades their galleries, most read first.
 */
class CategoryHotAdapter(private val type: GalleryType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A row: a category (its id) or a gallery (its id), with the texts it shows. */
    class Entry(private val category: String?, private val id: String?, val title: String?, val subtitle: String?) {
        /**
         * Non-null only for a category row.
         */
        fun categoryId(): String? = category

        /**
         * The entry itself when it holds a gallery id, else null; a category row made by setGroups
         * gives null.
         */
        fun gallery(): Entry? = if (id != null) this else null

        fun galleryId(): String? = id
    }

    private val entries = ArrayList<Entry>()

    /**
     * A null list leaves the adapter empty.
     */
    fun setGroups(groups: List<ReadHistoryGroup>?) {
        entries.clear()
        groups.orEmpty().forEach { group ->
            entries.add(Entry(group.recordId.toString(), null, group.title, group.items.joinToString(", ") { it.name.orEmpty() }))
        }
        notifyDataSetChanged()
    }

    fun setGalleries(galleries: List<GalleryInfo3>) {
        entries.clear()
        // Gallery rows carry the gallery's id and name and no category.
        galleries.forEach { entries.add(Entry(null, it.id, it.name, null)) }
        notifyDataSetChanged()
    }

    /** The galleries of one category. */
    fun setItems(items: List<ReadHistoryItem>) {
        entries.clear()
        items.forEach { entries.add(Entry(null, it.galleryId, it.name, null)) }
        notifyDataSetChanged()
    }

    fun getItem(index: Int): Entry? = entries.getOrNull(index)

    override fun getItemCount() = entries.size

    /**
     * An entry with no category id is a gallery row, even when its gallery id is null too.
     */
    override fun getItemViewType(position: Int) = if (entries[position].categoryId() != null) TYPE_CATEGORY else TYPE_GALLERY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CATEGORY) {
            // Category rows get the two-text layout, gallery rows the one-text layout below.
            PairTextViewHolder(inflater.inflate(R.layout.item_category_hot, parent, false))
        } else {
            TextViewHolder(inflater.inflate(R.layout.item_text, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        when (holder) {
            is PairTextViewHolder -> {
                // Binding goes by the holder's class, which matches the view type chosen above.
                holder.titleView.text = entry.title
                holder.subtitleView.text = entry.subtitle
            }
            is TextViewHolder -> holder.titleView.text = entry.title
        }
    }

    companion object {
        private const val TYPE_CATEGORY = 0
        private const val TYPE_GALLERY = 1
    }
}
