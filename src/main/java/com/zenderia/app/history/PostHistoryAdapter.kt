/*
 * Adapts an ItemManager's sectioned post history to a sticky-header grid. The manager supplies the
 * number of sections and a DateItem for each section, whose count picks the header holder, and it
 * also supplies the posts that fill the item holders. The RecyclerView is held only through a
 * WeakRef that is set on attach, so any step that needs a context or a bound holder is skipped
 * when the ref yields nothing. User actions first change manager state, then notify the affected
 * sections or post events on the context's bus. While attached, a RefreshEvent on that bus reloads
 * every section.
 */
package com.zenderia.app.history

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.history.holder.EmptyViewHolder
import com.zenderia.app.history.holder.HeaderViewHolder
import com.zenderia.app.history.holder.PostHistoryCountHolder
import com.zenderia.app.history.holder.PostHistoryFooterHolder
import com.zenderia.app.history.holder.PostHistoryHeadHolder
import com.zenderia.app.history.holder.PostHistoryPostHolder
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.OpenPostEvent
import com.zenderia.app.rx.bus.PageEvent2
import com.zenderia.app.rx.bus.RefreshEvent
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.span.ManagerSpanFactory
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.internal.toDisplayText
import com.zenderia.app.util.TextUtils2
import com.zenderia.app.util.Tool
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.navigate.NavigationTarget
import io.realm.Realm
import rx.Subscription

class PostHistoryAdapter(
    itemManager: ItemManager
) : StickyHeaderGridAdapter() {
    /**
     * Bus subscription for RefreshEvent; replaced on each attach and unsubscribed on detach.
     */
    private var busSubscription: Subscription? = null
    private val manager: ItemManager = itemManager
    /**
     * Starts out empty, so anything read from it before onAttachedToRecyclerView runs gets null
     * and returns early.
     */
    private var recyclerViewRef: WeakRef<out RecyclerView?> = WeakRef<RecyclerView?>(null)

    /**
     * Walks the visible children in layout order and hides each post holder of section `date`
     * whose top sits above 30dp. It stops at the first such holder at or below that line, so
     * holders laid out after it are left alone. Example: with tops of 5px, 20px and 200px against
     * a limit of about 90px on a 3x screen, the first two are hidden and the loop returns at the
     * third.
     */
    private fun updateHolderState(recyclerView: RecyclerView?, date: Int) {
        val limitTop = ViewUtils.dpToPx(30)
        val gridLayoutManager = recyclerView?.layoutManager as? StickyHeaderGridLayoutManager
        val childCount = gridLayoutManager?.childCount ?: 0
        for (index in 0 until childCount) {
            val itemView = gridLayoutManager?.getChildAt(index) ?: continue
            val viewHolder = recyclerView?.getChildViewHolder(itemView)
            if (viewHolder is PostHistoryPostHolder) {
                // bindingAdapterPosition is negative for a holder that is not bound, so such
                // holders are skipped.
                val currentPosition = viewHolder.bindingAdapterPosition
                if (currentPosition >= 0 && getAdapterPositionSection(currentPosition) == date) {
                    if (viewHolder.itemView.top >= limitTop) {
                        return
                    } else {
                        viewHolder.setItemVisible(false)
                    }
                }
            }
        }
    }

    private fun refreshAdapter() {
        notifyAllSectionsDataSetChanged()
    }

    private fun refreshHostActivity() {
        // The cast works only when the RecyclerView's own context is the PostHistoryActivity; the
        // context is not unwrapped here.
        val activity = (recyclerViewRef.get()?.context as? PostHistoryActivity) ?: return
        activity.onHistoryEmptied()
    }

    override fun getSectionCount(): Int = manager.sectionCount()

    /**
     * A section with no DateItem falls back to 0, which creates a date header.
     */
    override fun getSectionHeaderViewType(section: Int): Int = manager.dateItemAt(section)?.count ?: 0

    override fun getSectionItemCount(section: Int): Int {
        // Header-only sections never report items, whatever the manager counts for them.
        if (manager.isHeader(section)) {
            return 0
        }
        return manager.itemCountAt(section)
    }

    /**
     * All items share one view type, so onCreateItemViewHolder builds only one holder type.
     */
    override fun getSectionItemViewType(section: Int, itemCount: Int): Int = 1

    /**
     * Date headers (count 0) scroll away. Every other header kind, and a section with no DateItem,
     * stays sticky.
     */
    override fun isSectionHeaderSticky(date: Int): Boolean = manager.dateItemAt(date)?.let {
        it.count != 0
    } ?: true

    override fun onBindHeaderViewHolder(holder: StickyHeaderGridAdapter.HeaderViewHolder?, date: Int) {
        val context = holder ?: return
        when {
            context is PostHistoryHeadHolder -> {
                // The second expanded flag is shown only when this date is expanded and the next
                // section is not a count row (count 2). Example: expanded with a count row next
                // gives (true, false), and expanded with another date next gives (true, true).
                // toggleSection computes the same thing.
                val nextDate = date + 1
                val nextItem = manager.dateItemAt(nextDate)
                val date2 = nextItem?.count == 2
                val dateItem = manager.dateItemAt(date)
                // A missing DateItem gives an empty title, and the expanded lookup is then done
                // with that empty key.
                val date3 = dateItem?.date ?: ""
                val boolean = manager.isExpanded(date3)
                context.title.text = date3
                context.setExpandedState(boolean, boolean && date2.not())
            }
            context is EmptyViewHolder -> {
                // The select-all row is hidden in the empty state; otherwise its check mirrors the
                // manager's all-checked flag.
                if (manager.isEmptyState()) {
                    context.itemView.visibility = View.GONE
                } else {
                    context.itemView.visibility = View.VISIBLE
                    context.setChecked(manager.isAllChecked())
                }
            }
            context is PostHistoryFooterHolder -> {
                val visibility = if (manager.shouldHideFooter()) View.GONE else View.VISIBLE
                context.contentView.visibility = visibility
            }
            context is PostHistoryCountHolder -> {
                // A top line is drawn unless the previous section is a header with count 0. It is
                // also drawn when there is no previous DateItem, for example at section 0, where
                // date - 1 is -1.
                val drawTop = manager.dateItemAt(date - 1)?.let {
                    it.count != 0 || manager.isHeader(date - 1).not()
                } ?: true
                context.container.setDrawTop(drawTop)
            }
        }
    }

    override fun onBindItemViewHolder(holder: StickyHeaderGridAdapter.ItemViewHolder?, section: Int, itemIndex: Int) {
        val context = holder ?: return
        if (context is PostHistoryPostHolder) {
            // Undoes any hiding done by updateHolderState, because holders are recycled and would
            // otherwise keep a hidden state.
            context.setItemVisible(true)
            val post = manager.getPost(section, itemIndex)
            if (post == null || post.isValid().not()) {
                return
            }
            // A failure while reading the gallery name stops binding for this holder.
            val gallName: String = try {
                post.readGalleryName() ?: ""
            } catch (e: Exception) {
                return
            }
            // The check box state is only refreshed while editing.
            if (manager.isEditing()) {
                context.setChecked(manager.isChecked(post.readHistoryKey()))
            }
            context.titleText.text = post.readAuthorName()
            val view = context.itemView
            val content = post.readContent() ?: ""
            val title = post.readTitle()?.let { it.toDisplayText() } ?: ""
            val spannable = ManagerSpanFactory.build(
                view.context,
                -1,
                gallName,
                content,
                title,
                null
            )
            context.dateText.text = spannable
            var post2 = false
            // use() closes the Realm instance after the lookup. The flag is true only when a
            // stored post matches this gallery id and position, and false when the gallery id is
            // null.
            Realm.getDefaultInstance().use {
                val galleryId = post.readGalleryId()
                post2 = if (galleryId != null) {
                    RealmHelpers.findPost(it, galleryId, post.readPosition()) != null
                } else {
                    false
                }
            }
            context.setVisibilityState(manager.isEditing(), post2)
        }
    }

    // Header view types are the DateItem.count values returned by N()
    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): StickyHeaderGridAdapter.HeaderViewHolder = when (viewType) {
        // 0 is also the fallback type for sections with no DateItem.
        0 -> PostHistoryHeadHolder(parent)
        5 -> com.zenderia.app.history.holder.HeaderViewHolder(parent)
        2 -> PostHistoryCountHolder(parent)
        3 -> EmptyViewHolder(parent)
        else -> PostHistoryFooterHolder(parent)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): StickyHeaderGridAdapter.ItemViewHolder = PostHistoryPostHolder(parent)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakRef<RecyclerView>(recyclerView)
        // Drops any earlier subscription first, so reattaching never leaves two RefreshEvent
        // listeners.
        SubscriptionUtils.unsubscribeAll(busSubscription)
        val context = Tool.unwrapContext(recyclerView.context) ?: return
        // Reload the whole list whenever a RefreshEvent is posted on this context's bus
        val busSubscription1 = observe(context, RefreshEvent::class.java)?.subscribe { refreshAdapter() }
        // If observe yields nothing, the field still holds the subscription that was just
        // unsubscribed.
        if (busSubscription1 != null) {
            this@PostHistoryAdapter.busSubscription = busSubscription1
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only the subscription is released; recyclerViewRef keeps its reference.
        SubscriptionUtils.unsubscribeAll(busSubscription)
    }

    fun setItemChecked(section: Int, itemIndex: Int, isUpdate: Boolean) {
        // Manager state changes first, so isAllChecked and isEmptyState below read the new values.
        manager.update(section, itemIndex, isUpdate)
        val headerSection = getSectionHeaderPosition(section)
        if (headerSection >= 0) {
            val recyclerView = recyclerViewRef.get()
            // Looks up a bound holder only: when that header is off screen or is not the
            // select-all row, nothing is updated and it picks up the state on its next bind.
            val headHolder = recyclerView?.findViewHolderForAdapterPosition(headerSection) as? EmptyViewHolder
            headHolder?.setChecked(manager.isAllChecked())
        }
        notifySectionItemChanged(section, itemIndex)
        // Once the manager reports it is empty, the host activity is told through
        // onHistoryEmptied.
        if (manager.isEmptyState()) {
            refreshHostActivity()
        }
    }

    fun applyFilter(isExpanded: Boolean) {
        // A filter can change the sections themselves, so every section is reloaded rather than
        // patched.
        manager.setFilter(isExpanded)
        refreshAdapter()
    }

    fun openItem(section: Int, itemIndex: Int) {
        val post = manager.getPost(
            section,
            itemIndex
        )?.takeIf { it.isValid() } ?: return
        val activity = recyclerViewRef.get()
            ?.context as? AppCompatActivity ?: return
        // Known page number decides the type; otherwise derive it from the gallery id,
        // leaving major and minor galleries without a type
        val pageNumber = post.readPageNumber()
        val type = if (pageNumber != null) {
            GalleryType.fromValue(pageNumber)
        } else {
            GalleryType.of(post.readGalleryId())
                ?.takeIf { value -> value != GalleryType.MAJOR && value != GalleryType.MINOR }
        }
        // Any null among the gallery id, name, author, content or title means no OpenPostEvent is
        // posted.
        val galleryId = post.readGalleryId() ?: return
        val galleryName = post.readGalleryName() ?: return
        val position = post.readPosition()
        val authorName = post.readAuthorName() ?: return
        val content = post.readContent() ?: return
        val title = post.readTitle() ?: return
        activity.postEvent(
            OpenPostEvent(
                0,
                galleryId,
                galleryName,
                type,
                position,
                authorName,
                content,
                title,
                null,
                null
            )
        )
    }

    fun requestClearAll() {
        val context = Tool.unwrapContext(recyclerViewRef.get()?.context) ?: return
        // The PageEvent2 code tells requests apart: 0 here, 1 for delete-all and 2 after a section
        // toggle.
        context.postEvent(PageEvent2(0))
    }

    fun requestDeleteAll() {
        val context = Tool.unwrapContext(recyclerViewRef.get()?.context) ?: return
        context.postEvent(PageEvent2(1))
    }

    fun toggleSection(date: Int) {
        val expanded = manager.toggleExpanded(date)
        val titleDateObject = manager.dateItemAt(date + 1)
        // Same rule as in onBindHeaderViewHolder, so the on-screen header matches what a later
        // rebind would show. Example: collapsing always gives false, and expanding with a count
        // row next also gives false.
        val dissmis = expanded && titleDateObject?.let {
            it.count != 2
        } ?: expanded
        val headerSection = getSectionHeaderPosition(date)
        val recyclerView = recyclerViewRef.get()
        if (headerSection >= 0) {
            val head = recyclerView?.findViewHolderForAdapterPosition(headerSection) as? PostHistoryHeadHolder
            head?.setExpandedState(expanded, dissmis)
        }
        // Inserts or removes the manager's item count for this section, starting at index 0.
        // Nothing is notified when that count is 0.
        val nestedCount = manager.itemCountAt(date)
        if (nestedCount > 0) {
            if (expanded) {
                notifySectionItemRangeInserted(date, 0, nestedCount)
            } else {
                notifySectionItemRangeRemoved(date, 0, nestedCount)
            }
        }
        // A following count row decides its top line from this section in onBindHeaderViewHolder,
        // so its header is rebound.
        if (titleDateObject?.let { it.count == 2 } == true) {
            notifySectionHeaderChanged(date + 1)
        }
        val temp = Tool.unwrapContext(recyclerViewRef.get()?.context)
        temp?.postEvent(PageEvent2(2))
    }

    fun selectItem(section: Int, itemIndex: Int) {
        val post = manager.getPost(
            section,
            itemIndex
        )?.takeIf { it.isValid() } ?: return
        val activity = recyclerViewRef.get()
            ?.context as? AppCompatActivity ?: return
        // A null gallery id returns before any NavigateRequest is built.
        val options = NavigationTarget.NavigationOptions(
            post.readGalleryId() ?: return,
            post.readPosition()
        )
        activity.postEvent(
            NavigateRequest(
                options
            )
        )
    }
}
