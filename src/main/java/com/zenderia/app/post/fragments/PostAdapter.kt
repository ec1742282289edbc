package com.zenderia.app.post.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemMovable
import app.listener.MovableItemCallback
import com.zenderia.app.R
import com.zenderia.app.ad.AdPlacement
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.response.PostItem

/**
 * The rows of a gallery's post list as [PostListItems] lays them out: posts (with thumbnails in
 * the thumbnail list mode), the must-read post,
 * the ad slot opening each block of posts and the loading footer. Other row types take no space.
 */
class PostAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMovable {

    interface Listener {
        fun onPostClicked(item: PostItem)
    }

    private class SpaceHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    var items = PostListItems(false)
    var galleryId = ""
    var adHost = AdRequestFactory(false)
    /** Rows can be dragged to another place while true (their drag handles show). */
    var moveEnabled = false

    val dragHelper = ItemTouchHelper(MovableItemCallback(this))

    override fun getItemCount(): Int = items.displayCount

    override fun getItemViewType(position: Int): Int = items.getItem(position).displayType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType == TYPE_SUBJECT -> PostListItemHolder(inflater.inflate(R.layout.post_list_item, parent, false))
            viewType == TYPE_THUMBNAIL ->
                PostListThumbnailItemHolder(inflater.inflate(R.layout.post_list_thumbnail_item, parent, false))
            viewType == TYPE_MUST_READ -> MustReadHolder(inflater.inflate(R.layout.post_list_must_read, parent, false))
            placementOf(viewType) != null ->
                PostListPageHolder(inflater.inflate(R.layout.post_list_ad_row, parent, false), adHost)
            viewType == TYPE_FOOTER -> SpaceHolder(inflater.inflate(R.layout.post_list_footer, parent, false))
            else -> SpaceHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getItem(position)
        when (holder) {
            is PostListItemHolder -> {
                holder.subjectView.text = item.subject
                holder.writerView.text = item.name
                holder.dateView.text = item.date
                holder.countView.text = if (item.commentCount > 0) "[${item.commentCount}]" else null
                holder.iconView.visibility = if (item.hasAttachment) View.VISIBLE else View.INVISIBLE
                holder.setDividerShown(moveEnabled)
                holder.bind(item.isPinned)
                holder.applyFontScale()
                holder.itemView.setOnClickListener { listener.onPostClicked(item) }
            }
            is PostListThumbnailItemHolder -> {
                holder.bind(item, null)
                holder.updateBackground(false)
                holder.itemView.setOnClickListener { listener.onPostClicked(item) }
            }
            is MustReadHolder -> holder.titleView.text = item.subject
            is PostListPageHolder -> {
                holder.adPosition = item.itemPosition
                holder.bind(lifecycleOwner, galleryId, item.itemPosition, false, placementOf(item.displayType)!!)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? PostListPageHolder)?.onDestroy()
    }

    /** Handles the presses of the rows' touch areas. */
    val adapterDelegate: PostAdapter get() = this

    /** A row's thumbnail was pressed: its post opens. */
    fun onImageClick(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position in 0 until items.displayCount) listener.onPostClicked(items.getItem(position))
    }

    /** The must-read row was opened: it shows the post and leaves the list. */
    fun onMarkRead(position: Int) {
        if (position < 0 || position >= items.displayCount) return
        val item = items.getItem(position)
        items.removeItem(position)
        notifyItemRemoved(position)
        listener.onPostClicked(item)
    }

    override fun isMoveEnabled(): Boolean = moveEnabled

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        items.moveItem(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onActionStateChanged(actionState: Int) {
    }

    companion object {
        const val TYPE_SUBJECT = 6
        const val TYPE_THUMBNAIL = 15
        const val TYPE_MUST_READ = 17
        const val TYPE_FOOTER = 8

        /** The ad slot a row type stands for: the first two blocks, the middle of the second, then odd and even ones. */
        private fun placementOf(viewType: Int): AdPlacement? = when (viewType) {
            12 -> AdPlacement.NAVER_ODD
            10 -> AdPlacement.NAVER_EVEN
            11 -> AdPlacement.NAVER_EVEN_MIDDLE
            2, 3 -> AdPlacement.LIST_ODD
            4 -> AdPlacement.LIST_EVEN
            else -> null
        }
    }
}
