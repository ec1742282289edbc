/*
 * Shows a grid of auto-image thumbnails and remembers the order in which the user picked them.
 * selectedPositions holds adapter positions in pick order, and each thumbnail's badge number is
 * its index in that list plus one, so removing one pick shifts the numbers of all later picks. A
 * weak reference to the RecyclerView is set on attach and cleared on detach; setItemSelected uses
 * it to redraw bound holders directly and falls back to notifyItemChanged for the rest. The
 * holders and the drag listener call back into this adapter, which then invokes the item-click
 * listener so its owner can react.
 */
package com.zenderia.app.settings.image.auto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.settings.image.model.AutoImage
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.DownsampleMode

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

class AutoImageAdapter(
        private val selectable: Boolean,
        var imageSize: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, refilled in place by updateImages; holders read it to build the gallery list.
     */
    val images: MutableList<AutoImage> = ArrayList()
    /**
     * The setter rebinds every row so each check view's visibility follows the new flag.
     */
    var editable: Boolean = false
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }
    /**
     * Set by the drag listener at drag start: true means the drag adds picks, false means it
     * removes them.
     */
    var selectingNew = true
    private var onItemClickListener: (() -> Unit)? = null
    private var onDeleteListener: ((Array<Int>) -> Unit)? = null
    /**
     * Held weakly so the adapter does not keep a detached RecyclerView alive.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    /**
     * Pick order matters: [4, 1, 7] shows badge 1 on position 4, 2 on position 1 and 3 on position
     * 7.
     */
    var selectedPositions: MutableList<Int> = ArrayList()
    /**
     * During an adding drag, the drag listener will not deselect indices listed here.
     */
    var pendingPositions: MutableList<Int> = ArrayList()

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_auto_thumb, parent, false)
        return AutoImageThumbHolder(view, selectable)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Drops any earlier reference before storing the new one.
        recyclerViewRef?.clear()
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewRef?.clear()
        recyclerViewRef = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AutoImageThumbHolder is created, so other holder types are simply ignored.
        if (holder !is AutoImageThumbHolder) return
        val image = getImage(position) ?: return

        // gif / webp: 확장자 라벨 표시
        if (image.extension() == "gif" || image.extension() == "webp") {
            holder.gifLabel.visibility = View.VISIBLE
            holder.gifLabel.text = image.extension().uppercase(Locale.ROOT)
        } else {
            holder.gifLabel.visibility = View.GONE
        }

        // checkView: editable 상태가 아닐 때만 보인다.
        holder.checkView.visibility = if (!editable) View.VISIBLE else View.GONE

        // index_text: 숨긴 뒤 updateIndexBadge에서 최종 갱신 (선택 항목은 표시, 미선택은 숨김)
        holder.indexText.visibility = View.GONE

        holder.thumbnail.visibility = View.VISIBLE

        // 이미지 로드 (no_logo placeholder)
        ImageLoader
                .load(holder.thumbnail, image.thumbnailUrl())
                .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .placeholder(R.drawable.ic_no_logo)
                .resize(ResizeOptions(imageSize, imageSize))
                .downsampleMode(DownsampleMode.ALWAYS)
                .start()

        // 선택 인덱스 뱃지 업데이트
        holder.updateIndexBadge(this, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is AutoImageThumbHolder) {
            // Releases the recycled holder's image before its view is reused.
            ImageRecycler.recycle(holder.thumbnail)
        }
    }

    /**
     * replace=true resets everything with one full refresh; otherwise the change is diffed so only
     * the affected rows animate and rebind.
     */
    fun updateImages(autoImages: List<AutoImage>, replace: Boolean) {
        if (replace) {
            images.clear()
            images.addAll(autoImages)
            notifyDataSetChanged()
            return
        }

        // The callback holds this same images list, so the diff must be fully computed before the
        // list is cleared below.
        val diffCallback = AutoImageDiffCallback(images, autoImages)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        images.clear()

        images.addAll(autoImages)
        diffResult.dispatchUpdatesTo(this)
    }

    fun getImage(position: Int): AutoImage? {
        return images.getOrNull(position)
    }

    fun setOnDeleteListener(onClickDelete: (Array<Int>) -> Unit) {
        this.onDeleteListener = onClickDelete
    }

    fun setOnItemClickListener(onClickItem: () -> Unit) {
        this.onItemClickListener = onClickItem
    }

    fun isSelected(position: Int): Boolean {
        return selectedPositions.contains(position)
    }

    /**
     * Does nothing, not even change the selection list, when no RecyclerView is attached.
     */
    fun setItemSelected(index: Int, selected: Boolean) {
        val rv = recyclerViewRef?.get() ?: return

        if (selected) {
            // With one image or none, nothing is added and the click listener is not called.
            if (images.size <= 1) return // 이미지가 1개 이하면 이벤트 발송 없이 조기 종료
            selectedPositions.add(index)
            val holder = rv.findViewHolderForAdapterPosition(index) as? AutoImageThumbHolder ?: return
            holder.updateIndexBadge(this, index)
        } else {
            // Taken before the removal, so the walk starts at the lowest pick; with picks [5, 2,
            // 8] and 10 items, deselecting 5 walks positions 2 to 9 and position 8's badge drops
            // from 3 to 2.
            val startPosition = selectedPositions.min()
            val lastDataIndex = itemCount - 1
            selectedPositions.remove(index)
            // 선택 해제 시 이후 인덱스들의 뱃지 갱신
            if (startPosition <= lastDataIndex) {
                var currentPosition = startPosition
                while (true) {
                    var handled = false
                    val holder = rv.findViewHolderForAdapterPosition(currentPosition) as? AutoImageThumbHolder
                    if (holder != null) {
                        holder.updateIndexBadge(this, currentPosition)
                        handled = true
                    }
                    // Positions with no bound holder are marked changed so onBindViewHolder draws
                    // their badge when they are bound.
                    if (!handled) notifyItemChanged(currentPosition)
                    if (currentPosition == lastDataIndex) break
                    currentPosition++
                }
            }
        }

        notifyItemClick()
    }

    fun notifyItemClick() {
        onItemClickListener?.invoke()
    }

    /**
     * Wraps the single position in an array for the delete listener.
     */
    fun invokeDelete(position: Int) {
        onDeleteListener?.invoke(arrayOf(position))
    }
}
