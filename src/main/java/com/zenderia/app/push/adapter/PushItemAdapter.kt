/*
 * Holds and displays a list of push-notification rows, each with a name, an optional gallery id
 * and an optional user id, kept in one mutable list behind a RecyclerView adapter. The setters
 * replace or extend that list, the remove methods drop the first matching row, and each call that
 * changes the list, except setRecommendedItems, ends by calling notifyDataSetChanged. A single
 * mode field chooses how every row is bound: user rows show a formatted name with the user id and
 * open a profile, while other rows show a name with an icon chosen by gallery type and open a
 * gallery. Clicks are passed to the hosting Context only when it implements ItemActionListener.
 */
package com.zenderia.app.push.adapter

import PushViews.PushItemViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.push.ItemActionListener
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.toDisplayName

class PushItemAdapter : RecyclerView.Adapter<PushItemViewHolder>() {

    private val items = mutableListOf<PushDataItem>()
    /**
     * Starts as RECOMMEND; only setUserItems changes it, and nothing here sets it back, so it
     * applies to every row bound later.
     */
    private var listMode = PushModels.PushListMode.RECOMMEND

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Matches on the display name when useName is true, otherwise on the gallery id, and removes
     * only the first match; for example, removeItem("abc", true) drops the first row named "abc"
     * and leaves later ones.
     */
    fun removeItem(value: String?, useName: Boolean) {
        val index = items.indexOfFirst {
            val source = if (useName) it.getDisplayName() else it.getGalleryIdOrNull()
            source == value
        }
        // No match means nothing is removed and NoSuchElementException is thrown, so callers must
        // pass a value that is present.
        if (index == -1) {
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
        items.removeAt(index)
        notifyDataSetChanged()
    }

    fun removeItemByUserId(userId: String?) {
        val index = items.indexOfFirst {
            it.getUserIdOrNull() == userId
        }
        if (index == -1) {
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
        items.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * Appends a row with no gallery id, so GalleryType.of receives null when that row is bound in
     * recommend mode.
     */
    fun addItem(value: String) {
        items.add(PushDataItem(value, null))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PushItemViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = items[position]
        // In user mode the text can wrap without limit and the icon is always hidden, whatever the
        // gallery type.
        if (listMode == PushModels.PushListMode.USER) {
            holder.titleText().text = context.getString(
                R.string.push_to_person,
                item.getDisplayName().toDisplayName(),
                item.getUserIdOrNull()
            )
            holder.titleText().maxLines = Int.MAX_VALUE
            holder.iconImage().visibility = View.GONE
            holder.clickTarget().launchOnClick {
                openUserProfile(context, item)
            }
        } else {
            holder.titleText().text = item.getDisplayName()
            // The icon's visibility, image and padding are set again in each branch because a
            // recycled holder may still carry the state left by another row.
            when (GalleryType.of(item.getGalleryIdOrNull())) {
                GalleryType.MAJOR, GalleryType.MINOR -> {
                    holder.iconImage().visibility = View.GONE
                }
                GalleryType.MINI -> {
                    holder.iconImage().apply {
                        // Clears any padding left from a PERSON row that this holder may have
                        // shown before.
                        setPadding(0, 0, 0, 0)
                        setImageResource(R.drawable.ic_push_mini)
                        visibility = View.VISIBLE
                    }
                }
                GalleryType.PERSON -> {
                    val padding = ViewUtils.getDimensionPixelSize(R.dimen.push_recommend_icon_padding)
                    holder.iconImage().apply {
                        // Only the top and right sides are padded, by the dimension resource's
                        // pixel size.
                        setPadding(0, padding, padding, 0)
                        setImageResource(R.drawable.ic_push_person)
                        visibility = View.VISIBLE
                    }
                }
            }
            holder.clickTarget().launchOnClick {
                openGallery(context, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PushItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.push_item, parent, false)
        return PushItemViewHolder(view)
    }

    /**
     * 푸시 알림 아이템 세팅
     */
    fun setItemNames(list: List<String>) {
        this.items.clear()
        this.items.addAll(list.map { PushDataItem(it, null) })
        notifyDataSetChanged()
    }

    /**
     * 갤러리 리스트 세팅 (갱신 알림은 하지 않음)
     */
    fun setRecommendedItems(items: List<PushModels.PushResponse.PushGalleryInfo>?) {
        // Null input leaves the list empty rather than failing.
        this.items.clear()
        if (items == null) return
        items.forEach { info ->
            this.items.add(PushDataItem(info.name(), info.galleryId()))
        }
    }

    /**
     * 유저 리스트 세팅 (기존 아이템 뒤에 추가)
     */
    fun setUserItems(items: List<PushModels.PushResponse.PushGalleryInfo>?) {
        listMode = PushModels.PushListMode.USER
        // Each user becomes its own row, carrying the gallery id of the entry it came from, so one
        // entry with three users yields three rows.
        items?.forEach { info ->
            info.users()?.forEach { user ->
                this.items.add(
                    PushDataItem(
                        user.name(),
                        info.galleryId(),
                        user.userId()
                    )
                )
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    private data class PushDataItem(
        private val name: String?,
        private val galleryId: String?,
        private val userId: String? = null
    ) {
        fun getDisplayName(): String? = name

        fun getGalleryIdOrNull(): String? = galleryId

        fun getUserIdOrNull(): String? = userId
    }

    /**
     * Does nothing when the context is not an ItemActionListener; a null name or gallery id is
     * passed as an empty string.
     */
    private fun openGallery(context: Context, item: PushDataItem) {
        (context as? ItemActionListener)?.onGalleryClick(
            item.getDisplayName().orEmpty(),
            item.getGalleryIdOrNull().orEmpty()
        )
    }

    /**
     * Like openGallery, but passes the user id and gallery id to onUserClick, with nulls turned
     * into empty strings.
     */
    private fun openUserProfile(context: Context, item: PushDataItem) {
        (context as? ItemActionListener)?.onUserClick(
            item.getUserIdOrNull().orEmpty(),
            item.getGalleryIdOrNull().orEmpty()
        )
    }
}
