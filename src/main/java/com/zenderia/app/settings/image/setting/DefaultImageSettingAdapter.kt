/*
 * Drives a RecyclerView listing a header row, auto images and AI prompt images that can be picked
 * as the default image, an add button and local image rows beneath them. A flat list of row
 * records decides view types and binding, while three parallel lists keep the auto images, AI
 * prompts and local paths that the getters and listeners hand back. setItems builds the rows;
 * setAutoImages, addAiImage, removeItem and resetItems later rebuild or trim them in the order
 * header, empty or image rows, add button, local rows. updateSelectionState moves the picked mark
 * and fires the weakly held change callback. Prompt edits take two steps: openPromptEditor records
 * a position that applyPromptEdit later consumes.
 */
package com.zenderia.app.settings.image.setting

import com.zenderia.app.image.ImageLoadListener

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.settings.image.model.AutoImage
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.Tool
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.core.DownsampleMode

import java.lang.ref.WeakReference

/**
 * The constructor callback is fired after selection, prompt, removal and reset changes so the
 * owner can react.
 */
class DefaultImageSettingAdapter(
    onChangeAdapterCallback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each value is both a row type and a view type; addAiImage relies on the numeric order,
     * keeping rows below TYPE_AI_IMAGE other than TYPE_EMPTY, which are the header and auto rows.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_EMPTY = 1
        const val TYPE_AUTO_IMAGE = 2
        const val TYPE_AI_IMAGE = 3
        const val TYPE_ADD = 4
        const val TYPE_LOCAL_IMAGE = 5
    }

    private var resetListener: (() -> Unit)? = null
    private var imageSelectedListener: ((Int?, Int?) -> Unit)? = null
    private var localImageClickListener: ((String, Int) -> Unit)? = null
    private var autoImageRemoveListener: ((Int) -> Unit)? = null
    /**
     * Only weakly held, so if nothing else keeps the lambda alive it can be collected, and every
     * later get() returns null and silently skips the notification.
     */
    private val changeCallbackRef = WeakReference(onChangeAdapterCallback)
    /**
     * Rows as displayed; the three lists below hold the data those rows were built from and are
     * what the getters return.
     */
    private val items = mutableListOf<DefaultImageItem>()
    private val autoImages = mutableListOf<AutoImage>()
    private val aiImages = mutableListOf<String>()
    private val localImages = mutableListOf<String>()
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    /**
     * Adapter position awaiting a prompt edit result, or -1 when none is pending.
     */
    private var pendingPromptIndex = -1
    private var autoImageIdsListener: ((IntArray) -> Unit)? = null
    private var selectAllListener: ((Boolean) -> Unit)? = null
    private var selectionMode = false
    /**
     * Upper bound on auto plus AI rows; once reached, no add row is shown.
     */
    private val addButtonThreshold = AppConfig.maxDefaultImageCount()

    private fun updateItemSelection(position: Int, picked: Boolean) {
        // An index outside items leaves the list unchanged instead of throwing.
        try {
            items[position].picked = picked
        } catch (_: Exception) {
        }

        // Without an attached RecyclerView only the row flag changes, and the next bind shows it.
        val rv = recyclerViewRef?.get() ?: return
        val lm = (rv.layoutManager as? LinearLayoutManager) ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        // Visible positions are -1 when nothing is laid out; nothing is updated or notified then.
        if (first < 0 || last < first) return
        // Visible rows are updated on their holder directly, so the thumbnail is not reloaded;
        // off-screen rows get notifyItemChanged so the next bind reads the new flag.
        if (position in first..last) {
            // The holder can be null mid-layout; the flag is still stored in items for the next
            // bind.
            val vh = rv.findViewHolderForAdapterPosition(position) ?: return
            when (vh) {
                is DefaultImageSettingImgHolder -> vh.updateVisibility(picked, selectionMode)
                is DefaultImageSettingAiImgHolder -> vh.updateState(picked, selectionMode)
            }
        } else {
            notifyItemChanged(position)
        }
    }

    private fun load(url: String, imageView: ImageView, infoView: TextView) {
        ImageLoader.load(imageView, url)
            .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
            .placeholder(R.drawable.default_image_setting_adapter_placeholder)
            .downsampleMode(DownsampleMode.ALWAYS)
            .listener(LoadCallback(infoView))
            .start()
        // An empty URL shows the info view at once; otherwise LoadCallback shows it when the load
        // completes.
        infoView.isVisible = url.isEmpty()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViewRef = null
    }

    private fun notifyAutoImageIds() {
        autoImageIdsListener?.invoke(getAutoImageIds())
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the row's stored type, so a row's type decides which holder binds it.
        return items[position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_HEADER -> {
                DefaultImageSettingRandomHolder(parent)
            }

            TYPE_AUTO_IMAGE -> {
                DefaultImageSettingImgHolder(parent)
            }

            TYPE_AI_IMAGE -> {
                DefaultImageSettingAiImgHolder(parent)
            }

            TYPE_ADD -> {
                DefaultImageSettingAddHolder(parent)
            }

            TYPE_LOCAL_IMAGE -> {
                DefaultImageSettingLocalHolder(parent)
            }

            else -> {
                // TYPE_EMPTY and any unknown type get the empty holder.
                DefaultImageSettingEmptyHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Add and empty holders need no binding.
        when (holder) {
            is DefaultImageSettingImgHolder -> {
                val item = items[position]
                val autoImage = item.autoImage
                load(
                    autoImage.url,
                    holder.thumbnailView,
                    holder.titleView
                )
                // Picked state and selection mode are passed together because the holder shows
                // both.
                holder.updateVisibility(item.picked, selectionMode)
            }

            is DefaultImageSettingAiImgHolder -> {
                val item = items[position]
                holder.bind(item.promptJson)
                holder.updateState(item.picked, selectionMode)
            }

            is DefaultImageSettingLocalHolder -> {
                val item = items[position]
                val previous = items.getOrNull(position - 1)
                // Only the first of a run of local rows shows its container: in [add, local A,
                // local B], A shows it and B does not.
                holder.container.isVisible =
                    !(item.type == TYPE_LOCAL_IMAGE && previous != null && previous.type == TYPE_LOCAL_IMAGE)
                load(
                    item.localPath,
                    holder.thumbnailView,
                    holder.infoText
                )
            }

            is DefaultImageSettingRandomHolder -> {
                // The header reflects selectionMode, which setItems sets before notifying so
                // rebinding reads the new value.
                holder.bindChecked(selectionMode)
            }
        }
    }

    fun setItems(
        autoImages: List<AutoImage>,
        aiImages: List<String>,
        localImages: List<String>,
        selectionMode: Boolean,
        selectedAutoId: Int,
        selectedAiIndex: Int
    ) {
        // Sets only the flag; the full notify below rebinds holders with it.
        setSelectionMode(selectionMode)
        val newItems = mutableListOf<DefaultImageItem>()
        // Any AI selection wins: with selectedAutoId 7 and selectedAiIndex 0, only the first AI
        // row is picked.
        val hasAiSelection = selectedAiIndex >= 0
        newItems.add(DefaultImageItem(TYPE_HEADER))

        // The empty row replaces image rows only when both auto and AI lists are empty; local rows
        // still follow.
        if (autoImages.isEmpty() && aiImages.isEmpty()) {
            newItems.add(DefaultImageItem(TYPE_EMPTY))
            newItems.add(DefaultImageItem(TYPE_ADD))
        } else {
            val autoUnits = autoImages.map { image ->
                DefaultImageItem(TYPE_AUTO_IMAGE, autoImage = image).apply {
                    if (!hasAiSelection && image.id == selectedAutoId) {
                        picked = true
                    }
                }
            }

            val aiUnits = aiImages.mapIndexed { index, prompt ->
                DefaultImageItem(TYPE_AI_IMAGE, promptJson = prompt).apply {
                    if (index == selectedAiIndex) {
                        picked = true
                    }
                }
            }
            newItems.addAll(autoUnits)
            newItems.addAll(aiUnits)
            // size - 1 counts image rows without the header: with a threshold of 10 and 10 images,
            // size 11 gives 10 < 10 false, so no add row.
            if (newItems.size - 1 < addButtonThreshold) {
                newItems.add(DefaultImageItem(TYPE_ADD))
            }
        }

        if (localImages.isNotEmpty()) {
            newItems.addAll(
                localImages.map {
                    DefaultImageItem(TYPE_LOCAL_IMAGE, localPath = it)
                }
            )
        }

        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
        this.autoImages.clear()
        this.aiImages.clear()
        this.localImages.clear()
        this.autoImages.addAll(autoImages)
        this.aiImages.addAll(aiImages)
        this.localImages.addAll(localImages)

        // 선택된 이미지가 없다면 첫번째 이미지가 선택상태로 표시
        if (newItems.count { it.picked } < 1) {
            val index = newItems.indexOfFirst {
                it.type == TYPE_AUTO_IMAGE || it.type == TYPE_AI_IMAGE
            }
            if (index >= 0) {
                updateSelectionState(index)
            }
        }
    }

    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    fun setSelectionMode(enabled: Boolean) {
        // Holders already bound keep the old mode until rebound.
        if (selectionMode == enabled) return
        selectionMode = enabled
    }

    fun setOnImageSelectedListener(
        listener: ((Int?, Int?) -> Unit)?
    ) {
        imageSelectedListener = listener
    }

    fun setOnResetListener(listener: (() -> Unit)?) {
        resetListener = listener
    }

    fun setOnAutoImageRemoveListener(listener: ((Int) -> Unit)?) {
        autoImageRemoveListener = listener
    }

    fun setOnLocalImageClickListener(
        listener: ((String, Int) -> Unit)?
    ) {
        localImageClickListener = listener
    }

    fun setOnAutoImageIdsListener(listener: ((IntArray) -> Unit)?) {
        autoImageIdsListener = listener
    }

    fun setOnSelectAllListener(listener: ((Boolean) -> Unit)?) {
        selectAllListener = listener
    }

    fun toggleSelectAll() {
        // Reports the opposite of the current mode; the adapter's own flag changes only through
        // setSelectionMode or setItems.
        selectAllListener?.invoke(!selectionMode)
    }

    fun clearSelection() {
        // When the adapter is detached the reset listener is not called.
        val recyclerView = recyclerViewRef?.get() ?: return
        recyclerView.stopScroll()
        resetListener?.invoke()
    }

    fun showDeleteDialog() {
        val recyclerView = recyclerViewRef?.get() ?: return
        // The dialog needs an AppCompatActivity behind the view's context; otherwise nothing is
        // shown.
        val activity = Tool.unwrapContext(recyclerView.context) as? AppCompatActivity ?: return
        recyclerView.stopScroll()
        DialogFactory
            .create(activity)
            .content { it.message(R.string.dialog_msg_delete_selected_photos) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe {
                notifyAutoImageIds()
            }
    }

    fun scrollToLastItem() {
        val rv = recyclerViewRef?.get() ?: return
        // The last add, auto or AI row, so local rows below are not targeted.
        val targetIndex = items.indexOfLast {
            it.type == TYPE_ADD || it.type == TYPE_AUTO_IMAGE || it.type == TYPE_AI_IMAGE
        }
        rv.scrollToPosition(targetIndex)
    }

    fun onItemClicked(position: Int) {
        val item = items.getOrNull(position) ?: return
        when (item.type) {
            TYPE_AI_IMAGE -> {
                // AI rows change the picked row locally; auto rows leave it unchanged here.
                updateSelectionState(position)
            }

            else -> {
                // Rows other than auto images report the id of a default AutoImage.
                imageSelectedListener?.invoke(item.autoImage.id, position)
            }
        }
    }

    fun updateSelectionState(position: Int) {
        var changed = false
        // Only the first picked row is cleared, which keeps a single mark when at most one was
        // set.
        val prevIdx = items.indexOfFirst { it.picked }
        if (prevIdx >= 0) {
            updateItemSelection(prevIdx, picked = false)
            changed = true
        }

        // A negative position only clears the current mark; passing the already picked position
        // clears and re-marks it, still firing the callback.
        if (position >= 0) {
            updateItemSelection(position, picked = true)
            changed = true
        }
        if (changed) {
            changeCallbackRef.get()?.invoke()
        }
    }

    fun removeItemAfterClear(index: Int) {
        val recyclerView = recyclerViewRef?.get() ?: return
        recyclerView.stopScroll()
        removeItem(index)
    }

    fun addAiImage(prompt: String) {
        aiImages.add(prompt)

        // 자동 이미지의 경우 그냥 이 상태를 복사 ~
        val copyItems = mutableListOf<DefaultImageItem>()
        // Keeps header and auto rows with their picked flags; empty, AI, add and local rows are
        // rebuilt below.
        copyItems.addAll(items.filter {
            it.type < TYPE_AI_IMAGE && it.type != TYPE_EMPTY
        })
        // AI 이미지를 모두 다시 추가 ~
        copyItems.addAll(aiImages.map { aiImage ->
            DefaultImageItem(TYPE_AI_IMAGE, promptJson = aiImage)
        })
        // 선택된 이미지가 없다면 처음 AI 이미지를 선택상태로 ~
        if (copyItems.find { it.picked } == null) {
            copyItems.find { it.type == TYPE_AI_IMAGE }?.picked = true
        }

        // Index just past the last AI row, where the add row lands: header, 2 auto and 3 AI rows
        // give 6.
        val originSize = copyItems.size

        if (copyItems.size - 1 < addButtonThreshold) {
            copyItems.add(DefaultImageItem(TYPE_ADD))
        }

        copyItems.addAll(
            localImages.map { localImage ->
                DefaultImageItem(TYPE_LOCAL_IMAGE, localPath = localImage)
            }
        )
        items.clear()
        items.addAll(copyItems)
        notifyDataSetChanged()
        // The callback fires even when detached; the scroll after it runs only when attached.
        changeCallbackRef.get()?.invoke()
        val recyclerView = recyclerViewRef?.get() ?: return
        recyclerView.scrollToPosition(originSize)
        // 선택된 이미지가 없다면 첫번째 이미지가 선택상태로 표시
        if (copyItems.count { it.picked } < 1) {
            val i = copyItems.indexOfFirst {
                it.type == TYPE_AUTO_IMAGE || it.type == TYPE_AI_IMAGE
            }
            if (i >= 0) {
                onItemClicked(i)
            }
        }
    }

    fun setAutoImages(
        autoImages: List<AutoImage>,
        selectedId: Int
    ) {
        var targetId = selectedId
        this.autoImages.clear()
        this.autoImages.addAll(autoImages)
        val autoImagePosition = items.indexOfFirst {
            it.type == TYPE_AUTO_IMAGE || it.type == TYPE_EMPTY
        }
        // Falls back to 1, just after the header; inserting there needs the header row already
        // present, as setItems or resetItems leave it.
        val newAutoPosition = if (autoImagePosition == -1) 1 else autoImagePosition
        // 기존 선택된 이미지 //
        val selected = items.firstOrNull { it.picked }
        // A picked AI row stays picked because it is copied unchanged, and targetId is set to 0.
        if (selected != null && selected.type == TYPE_AI_IMAGE) {
            // 기존 자동이미지중에서 선택이 없으므로 reset 시켜줌 //
            targetId = 0
        } else if (selected != null) {
            // A picked auto row's id overrides selectedId: picked 5 and selectedId 9 keep 5 when
            // it is still in the list.
            targetId = selected.autoImage.id
        }

        val copyItems = mutableListOf<DefaultImageItem>()
        // 자동이미지와 빈 항목을 제외한 항목을 복사 //
        copyItems.addAll(
            items.filter {
                // The header, AI and local rows keep their order; new auto rows are inserted
                // at newAutoPosition and the add button is placed again below.
                it.type != TYPE_AUTO_IMAGE && it.type != TYPE_EMPTY && it.type != TYPE_ADD
            }
        )

        if (this.autoImages.isEmpty() && aiImages.isEmpty()) {
            copyItems.add(
                newAutoPosition,
                DefaultImageItem(TYPE_EMPTY)
            )
        } else {
            val autoUnits = this.autoImages.map { image ->
                DefaultImageItem(TYPE_AUTO_IMAGE, autoImage = image).apply {
                    if (targetId == image.id) {
                        picked = true
                        // Fires during the mapping, before the new rows are installed, with a null
                        // position.
                        imageSelectedListener?.invoke(
                            autoImage.id,
                            null
                        )
                    }
                }
            }
            copyItems.addAll(newAutoPosition, autoUnits)
        }
        if (copyItems.count { it.type == TYPE_AUTO_IMAGE || it.type == TYPE_AI_IMAGE } < addButtonThreshold) {
            // The add row goes after the last non-local row: in [header, AI, local] it lands at
            // index 2.
            copyItems.add(copyItems.indexOfLast { it.type != TYPE_LOCAL_IMAGE } + 1, DefaultImageItem(TYPE_ADD))
        }
        items.clear()
        items.addAll(copyItems)
        notifyDataSetChanged()

        // 선택된 이미지가 없다면 첫번째 이미지가 선택상태로 표시
        if (copyItems.count { it.picked } < 1) {
            val index = copyItems.indexOfFirst {
                it.type == TYPE_AUTO_IMAGE || it.type == TYPE_AI_IMAGE
            }
            if (index >= 0) {
                updateSelectionState(index)
            }
        }
    }

    fun getAutoImageIds(): IntArray {
        return autoImages.map { it.id }.toIntArray()
    }

    fun getAutoImages(): List<AutoImage> {
        return autoImages.toList()
    }

    fun getAiImages(): List<String> {
        return aiImages.toList()
    }

    fun getLocalImages(): List<String> {
        return localImages.toList()
    }

    fun hasAiImages(): Boolean {
        return items.any { it.type == TYPE_AI_IMAGE }
    }

    fun getPickedAiImageIndex(): Int? {
        // The result indexes AI rows only: in [header, auto, AI, AI picked] it is 1, matching
        // aiImages order.
        val aiImages = items.filter { it.type == TYPE_AI_IMAGE }
        val index = aiImages.indexOfFirst { it.picked }
        return if (index >= 0) index else null
    }

    /**
     * Local images are kept while auto and AI lists are cleared; no row is picked afterwards.
     */
    internal fun resetItems() {
        autoImages.clear()
        aiImages.clear()
        items.clear()
        items.add(DefaultImageItem(TYPE_HEADER))
        items.add(DefaultImageItem(TYPE_EMPTY))
        items.add(DefaultImageItem(TYPE_ADD))
        items.addAll(
            localImages.map {
                DefaultImageItem(TYPE_LOCAL_IMAGE, localPath = it)
            }
        )
        notifyDataSetChanged()
        changeCallbackRef.get()?.invoke()
    }

    private fun removeItem(position: Int) {
        val removeItem = items.getOrNull(position) ?: return
        // Auto rows are not removed here; their id goes to the remove listener and the row, list
        // and change callback are left untouched.
        if (removeItem.type == TYPE_AUTO_IMAGE) {
            autoImageRemoveListener?.invoke(removeItem.autoImage.id)
            return
        }
        if (removeItem.type == TYPE_AI_IMAGE) {
            // Removes the first equal prompt, which for duplicate prompts may not be this row's
            // entry.
            aiImages.remove(removeItem.promptJson)
        } else if (removeItem.type == TYPE_LOCAL_IMAGE) {
            localImages.remove(removeItem.localPath)
        } else {
            return
        }
        // With no auto or AI left, [header, AI, add, local] minus the AI becomes [header, empty,
        // add, local].
        if (autoImages.isEmpty() && aiImages.isEmpty()) {
            items.removeAt(position)
            if (items.find { it.type == TYPE_EMPTY } == null) {
                items.add(position, DefaultImageItem(TYPE_EMPTY))
            }
            notifyDataSetChanged()
        } else {
            items.removeAt(position)
            notifyItemRemoved(position)
            // 선택된 이미지가 없다면 첫번째 이미지가 선택상태로 표시
            if (items.count { it.picked } < 1) {
                val i = items.indexOfFirst {
                    it.type == TYPE_AUTO_IMAGE || it.type == TYPE_AI_IMAGE
                }
                if (i >= 0) {
                    // An AI row is marked through onItemClicked; an auto row is reported to the
                    // image-selected listener instead.
                    onItemClicked(i)
                }
            }
        }
        changeCallbackRef.get()?.invoke()
    }

    internal fun openPromptEditor(context: Context, position: Int) {
        // Throws for a position outside items; the position is recorded even when the context
        // cannot open the editor.
        val prompt = items[position].promptJson
        pendingPromptIndex = position
        (context as? DefaultImageSettingActivity)?.editPrompt(prompt)
    }

    internal fun applyPromptEdit(prompt: String) {
        if (pendingPromptIndex < 0) return
        // AI rows before the pending position give its aiImages index: in [header, auto, AI, AI],
        // position 3 gives 1, assuming rows did not shift since openPromptEditor.
        val aiIndex = items.take(pendingPromptIndex).count { it.type == TYPE_AI_IMAGE }
        if (items[pendingPromptIndex].type == TYPE_AI_IMAGE) {
            aiImages[aiIndex] = prompt
        }
        items[pendingPromptIndex].promptJson = prompt
        notifyItemChanged(pendingPromptIndex)
        // Cleared so a repeated result is ignored.
        pendingPromptIndex = -1
        changeCallbackRef.get()?.invoke()
    }

    fun notifyLocalImageClicked(position: Int) {
        val item = items.getOrNull(position) ?: return
        if (item.type != TYPE_LOCAL_IMAGE) return
        localImageClickListener?.invoke(item.localPath, position)
        changeCallbackRef.get()?.invoke()
    }

    internal fun removeLocalImage(imagePath: String, position: Int) {
        localImages.remove(imagePath)
        // No notify call is made here, so the RecyclerView is not informed by this method.
        items.removeAt(position)
    }

    /**
     * One row; only the field matching its type is meaningful, the others keep their defaults.
     */
    private data class DefaultImageItem(
        val type: Int,
        val autoImage: AutoImage = AutoImage(),
        var promptJson: String = "",
        var localPath: String = "",
        var picked: Boolean = false
    )

    private class LoadCallback(private val view: TextView) : ImageLoadListener() {
        override fun onComplete(
            imageId: Long,
            imageSource: Drawable?,
            throwable: Throwable?
        ) {
            // Runs on any completion, with or without a throwable, so the info view is shown after
            // failures too.
            view.isVisible = true
        }
    }
}
