/*
 * Shows and edits one link attachment row in the post-writing list. bind fills the preview from
 * cached OG data when the item already has a key; otherwise it fetches the data for the item's
 * link URL, stores the new key on the item and fills the same views. The pending fetch is kept in
 * subscription, which is cancelled on every rebind and, when the listener was registered, when the
 * view detaches. Click, long click and the actions button look up the adapter and position through
 * ActivityUtils.findParents, so they do nothing while the holder is not attached to a list.
 */
package com.zenderia.app.write

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listener.SwipeableViewHolder
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.onLongClick
import com.zenderia.app.model.OgInfoResult
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ToastUtils
import com.facebook.drawee.drawable.ScalingUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class PostWriteLinkPreviewHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.post_write_link) , SwipeableViewHolder {

    /**
     * Attach does nothing; detach unregisters this listener and cancels the holder's pending
     * fetch. It is registered only when itemView is already in a window at construction time.
     */
    class AttachStateListener(val target: View, val holder: PostWriteLinkPreviewHolder) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            target.removeOnAttachStateChangeListener(this)
            holder.subscription?.unsubscribe()
        }
    }

    /**
     * The in-flight OG fetch for the current item, replaced by each bind that fetches.
     */
    private var subscription: Subscription? = null

    private val dialogButton: ImageView = itemView.findViewById<ImageView>(R.id.actions)!!
    private val captionText: TextView = itemView.findViewById<TextView>(R.id.caption)!!
    private val image: ImageView = itemView.findViewById<ImageView>(R.id.image)!!
    private val titleText: TextView = itemView.findViewById<TextView>(R.id.title)!!
    private val contentsText: TextView = itemView.findViewById<TextView>(R.id.contents)!!
    private val domainText: TextView = itemView.findViewById<TextView>(R.id.domain)!!
    private val previewContainer: View = itemView.findViewById<View>(R.id.preview_container)!!
    private val captionPanel: View = itemView.findViewById<View>(R.id.caption_text_panel)!!
    private val option1: View = itemView.findViewById<View>(R.id.checkbox_option_1)!!
    private val option2: View = itemView.findViewById<View>(R.id.checkbox_option_2)!!
    private val option3: View = itemView.findViewById<View>(R.id.checkbox_option_3)!!
    private val option4: View = itemView.findViewById<View>(R.id.checkbox_option_4)!!
    private val loadingView: View = itemView.findViewById<View>(R.id.loading_panel)!!
    private val errorText: TextView = itemView.findViewById<TextView>(R.id.loading_text)!!

    /**
     * Always shows the same generic message; the throwable's details are not used.
     */
    private fun showError(e: Throwable) {
        errorText.text = itemView.context.getString(R.string.write_hint_can_expand_error)
    }

    /**
     * Options 1 and 2 form one pair and options 3 and 4 the other, so after any option click
     * exactly one pair is selected. The true case also hides the image view, and the false case
     * shows it again.
     */
    private fun setOptionsSelected(hasImage: Boolean) {
        if (hasImage) {
            image.visibility = View.GONE
            option1.isSelected = true
            option2.isSelected = true
            option3.isSelected = false
            option4.isSelected = false
        } else {
            image.visibility = View.VISIBLE
            option1.isSelected = false
            option2.isSelected = false
            option3.isSelected = true
            option4.isSelected = true
        }
    }

    private fun collapseCaption() {
        captionText.text = itemView.context.getString(R.string.write_text_caption)
        captionPanel.visibility = View.GONE
    }

    /**
     * The filter passes only a true result, so onConfirm runs only when OK is chosen; cancel
     * leaves the list unchanged.
     */
    private fun showDialog() {
        ActivityUtils.prepareAction(this)
        val activity = ToastUtils.unwrapViewContext(itemView) as AppCompatActivity
        DialogFactory.create(activity)
                .content {
                    it.message(R.string.write_link_remove_confirm)
                }
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter { it }
                .subscribe {
                    onConfirm(it)
                }
    }

    /**
     * Removes this row at its current adapter position. It returns quietly if the holder can no
     * longer find its parents.
     */
    private fun onConfirm(confirm: Boolean) {
        val parents = ActivityUtils.findParents(this) ?: return
        val adapter = parents.adapter as PostWriteAdapter
        adapter.remove(parents.position)
    }

    private fun expandCaption() {
        captionText.text = itemView.context.getString(R.string.write_text_collapse)
        captionPanel.visibility = View.VISIBLE
    }

    /**
     * The container is hidden first so that a recycled view never shows the previous item's
     * preview while the new one loads. If the item has neither a key nor a link URL, the method
     * returns and the row stays empty.
     */
    fun bind(item: PostWrite) {
        previewContainer.visibility = View.GONE
        subscription?.unsubscribe()

        val ogKey = item.ogKey
        if (ogKey == null) {
            val linkUrl = item.linkUrl ?: return

            loadingView.visibility = View.VISIBLE

            subscription?.unsubscribe()
            subscription = OgInfoRepository
                    .fetchOgInfo(linkUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A null result counts as failure, just like false.
                        if (it.result == true) {
                            // Saving the key makes the next bind of this item take the cached
                            // branch instead of fetching again.
                            item.ogKey = OgInfoRepository.toAttachment(it, linkUrl)
                            showPreview(it)
                        } else {
                            errorText.text = itemView.context.getString(R.string.write_failed_get_ogdata)
                        }
                    }, {
                        showError(it)
                    })
        } else {
            // On a cache miss nothing is shown and the preview container stays hidden.
            val ogInfoRealm = OgInfoRepository.getCachedOgInfo(ogKey) ?: return
            showPreview(ogInfoRealm)
        }
    }

    /**
     * Swaps the loading panel for the filled preview container. The image keeps the rounded
     * placeholder until it loads.
     */
    private fun showPreview(realmOgInfo: OgInfoResult) {
        ImageLoader
                .load(image, realmOgInfo.imageUrl)
                .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .placeholder(R.drawable.core_rounded_corner_default)
                .start()
        titleText.text = realmOgInfo.title
        contentsText.text = realmOgInfo.contents
        domainText.text = realmOgInfo.domain
        previewContainer.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
    }

    init {
        // Drop the pending preview request once the view leaves the window
        if (itemView.isAttachedToWindow) {
            itemView.addOnAttachStateChangeListener(AttachStateListener(itemView, this))
        } else {
            subscription?.unsubscribe()
        }

        // A tap moves editing on to the following item; a long press asks for removal.
        itemView.onClick {
            openNext()
        }

        itemView.onLongClick {
            onRemove()
        }

        dialogButton.onClick { showDialog() }

        // Panel visibility decides the direction, and each branch also swaps the caption label
        // between its caption and collapse texts.
        captionText.onClick {
            if (captionPanel.visibility == View.VISIBLE) {
                collapseCaption()
            } else {
                expandCaption()
            }
        }

        option1.onClick {
            setOptionsSelected(true)
        }

        option2.onClick {
            setOptionsSelected(true)
        }

        option3.onClick {
            setOptionsSelected(false)
        }

        option4.onClick {
            setOptionsSelected(false)
        }
    }

    /**
     * For example, at position 2 in a list of 3 items, nextPos 3 equals the size, so
     * openContent(3) is called one past the last item. At position 0 the item at 1 is checked, and
     * a link preview there gets openPreview.
     */
    private fun openNext() {
        val parents = ActivityUtils.findParents(this) ?: return

        ActivityUtils.prepareAction(this)

        val adapter = parents.adapter as PostWriteAdapter
        val activity = parents.activity

        KeyboardUtil.hideKeyboard(activity)

        (activity as PostWriteActivity).clearFocus()

        // The position comes from findParents at click time, not from bind, so it follows any
        // moves or removals made since binding.
        val position = parents.position
        val nextPos = position + 1
        when {
            nextPos == adapter.items.size -> adapter.openContent(nextPos)
            else -> {
                // A link preview item gets openPreview instead of openContent.
                val nextItem = adapter.items[nextPos]
                if (PostWrite.isLinkPreview(nextItem)) {
                    adapter.openPreview(nextPos)
                } else {
                    adapter.openContent(nextPos)
                }
            }
        }
    }

    /**
     * Only hides the keyboard and forwards the request to the listener that the adapter holds. If
     * listenerHolder yields null, nothing is removed.
     */
    private fun onRemove() {
        val parents = ActivityUtils.findParents(this) ?: return

        ActivityUtils.prepareAction(this)

        val activity = parents.activity

        KeyboardUtil.hideKeyboard(activity)

        val adapter = parents.adapter as PostWriteAdapter
        val listener = adapter.listenerHolder.get()
        listener?.onRemoveRequest(this)
    }

    /**
     * Visual feedback while the row is being swiped: grey background at 70% opacity.
     */
    override fun highlight() {
        itemView.setBackgroundColor(Color.LTGRAY)
        itemView.alpha = 0.7f
    }

    /**
     * Returns the row to a transparent background and full opacity, undoing highlight.
     */
    override fun clearHighlight() {
        itemView.setBackgroundColor(Color.TRANSPARENT)
        itemView.alpha = 1f
    }
}
