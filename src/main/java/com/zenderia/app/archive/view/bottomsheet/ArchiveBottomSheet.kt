/*
 * Shows a list of archive items in a sliding panel with a title, an optional edit button, an
 * add-folder button and a submit button, and sizes it between two heights: minHeight, half the
 * screen height, and maxHeight, 95 percent of it. Drag input enters through shouldConsumeDrag,
 * adjustHeight and settleSheet, which resize the panel and then snap it to one height or hide it.
 * Keyboard insets, passed in through applyWindowInsets, lower both heights. Hiding slides the
 * panel down and then runs finishClose, which fires the close callback and calls release. After
 * release the binding is null, so every later call does nothing.
 */
package com.zenderia.app.archive.view.bottomsheet

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArchiveEditBinding
import callback.ActionCallback
import com.zenderia.app.base.Releasable
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.zenderia.app.read.FullscreenHelper
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import kotlin.math.abs

abstract class ArchiveBottomSheet(context: Context) : FrameLayout(context), Releasable {

    /**
     * Inflated and attached to this view at construction. release sets it to null, and each method
     * that reads it then returns early.
     */
    internal var binding: ArchiveEditBinding? =
        ArchiveEditBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * For example, a 2000 px screen gives a base maximum of 1900 and a base minimum of 1000. The
     * base values never change, while maxHeight and minHeight are lowered by the keyboard height.
     */
    private val maxHeightBase = (ViewUtils.getScreenHeight() * 0.95).toInt()
    private var maxHeight = maxHeightBase
    private val minHeightBase = (ViewUtils.getScreenHeight() * 0.5).toInt()
    private var minHeight = minHeightBase

    private var itemClickCallback: ((Int) -> Unit)? = null
    private var controller: ArchiveBottomSheetScrollHelper? = null
    private var slideAnimator: ViewPropertyAnimator? = null
    private var heightAnimator: ValueAnimator? = null
    private var editClickCallback: ActionCallback<Unit>? = null
    private var closeCallback: ActionCallback<Unit>? = null
    private var positiveClickCallback: ((Int) -> Unit)? = null
    private var folderClickCallback: ActionCallback<Unit>? = null
    private var insetsHandler: FullscreenHelper? = null
    private var pendingScroll: Runnable? = null

    /**
     * Chooses which of the two heights changeViewHeight applies. It starts at MIN.
     */
    var currentSize = BottomSheetState.MIN
        private set

    abstract val title: String
    abstract val isEditable: Boolean

    init {
        setupViews()
    }

    /**
     * Dropping animators, callbacks and adapter items on detach stops them running on a view that
     * is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * This can run more than once, from finishClose and again on detach, so each step tolerates
     * values already set to null. Animators are cancelled before their references are dropped so
     * no end action or update listener touches the released views.
     */
    override fun release() {
        slideAnimator?.cancel()
        slideAnimator = null
        heightAnimator?.cancel()
        heightAnimator = null
        itemClickCallback = null
        editClickCallback = null
        positiveClickCallback = null
        this.visibility = GONE
        binding?.run {
            recyclerView.run {
                (adapter as? ArchiveBottomSheetAdapter)?.clearItems()
                adapter = null
            }
        }
        controller?.detachTouchListeners()
        controller = null
        binding = null
        closeCallback = null
        folderClickCallback = null
        insetsHandler = null
        pendingScroll = null
    }

    /**
     * The adapter's click lambda reads itemClickCallback at click time, so a listener set later
     * with setOnViewHolderClickListener still takes effect.
     */
    fun setupViews() {
        val b = binding ?: return
        b.recyclerView.apply {
            itemAnimator = null
            adapter = ArchiveBottomSheetAdapter { itemClickCallback?.invoke(it) }
            layoutManager = NonPredictiveLayoutManager()
        }

        controller = ArchiveBottomSheetScrollHelper(this).also {
            it.attachTouchListeners()
        }

        // A tap on the root area, outside children that handle their own clicks, hides the sheet.
        b.root.setOnClickListener { animateHide() }

        b.archiveSheetEdit.isVisible = isEditable
        b.subtitleText.text = title

        b.archiveSheetEdit.setOnClickListener {
            editClickCallback?.invoke()
        }

        // Since currentSize starts at MIN, this animates the wrap from its current height to
        // minHeight.
        changeViewHeight()

        // Insets reach this helper only through applyWindowInsets. It then reports keyboard
        // visibility back here.
        insetsHandler = FullscreenHelper { isVisible ->
            onKeyboardVisibilityChanged(isVisible)
        }
    }

    // Bottom inset of the first type, less the second type's bottom inset when it is smaller.
    private fun getKeyboardHeight(): Int {
        // Returns 0 until the view has root insets. For example, ime 900 and system bars 120 give
        // 780, while ime 0 gives 0.
        val insets = ViewCompat.getRootWindowInsets(this) ?: return 0
        val imeVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        return if (imeVisible > systemBars) imeVisible - systemBars else imeVisible
    }

    /**
     * A keyboard of 780 turns a base maximum of 1900 into 1120. A visible keyboard forces MAX, and
     * the height is set at once, without animation.
     */
    private fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        val keyboardHeight = getKeyboardHeight()
        maxHeight = maxHeightBase - keyboardHeight
        minHeight = minHeightBase - keyboardHeight

        if (isVisible) {
            currentSize = BottomSheetState.MAX
        }

        changeViewHeight(animate = false)
    }

    /**
     * After the diffed update, the list scrolls to the first checked item. If no item is checked,
     * it does not scroll.
     */
    protected fun submitItems(items: List<ArchiveBottomSheetItem>) {
        (binding?.recyclerView?.adapter as? ArchiveBottomSheetAdapter)
            ?.updateItems(items)

        val positionClick = items
            .indexOfFirst { it.isCheckedState() }
            .takeIf { it >= 0 }

        positionClick?.let(::scheduleScrollTo)
    }

    /**
     * The earlier pending scroll is removed first, so only the latest position runs. The scroll
     * waits SCROLL_DELAY_MS, which lets the adapter's dispatched updates land first.
     */
    private fun scheduleScrollTo(position: Int) {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.removeCallbacks(pendingScroll)
            pendingScroll = ScrollToPositionTask(recyclerView, position).also {
                recyclerView.postDelayed(it, SCROLL_DELAY_MS)
            }
        }
    }

    /**
     * The add-folder button stays in its inflated state until a listener is set, and becomes
     * visible here.
     */
    fun setOnFolderClickListener(callback: ActionCallback<Unit>) {
        val b = binding ?: return
        folderClickCallback = callback
        b.addFolder.visibility = VISIBLE
        b.addFolder.setOnClickListener {
            folderClickCallback?.invoke()
        }
    }

    /**
     * The submit click reports the adapter's first checked position, or -1 when nothing is checked
     * or there is no adapter.
     */
    open fun setPositiveButtonVisible(isVisible: Boolean) {
        binding?.submitButton?.visibility = if (isVisible) VISIBLE else GONE
        if (isVisible) {
            binding?.submitButton?.setOnClickListener {
                val index = binding?.recyclerView
                    ?.adapter
                    ?.let { adapter ->
                        (adapter as? ArchiveBottomSheetAdapter)?.findSelectedPosition() ?: -1
                    } ?: -1

                positiveClickCallback?.invoke(index)
            }
        }
    }

    /**
     * At MAX the drag is taken only when its size reaches minHeight. Otherwise it is taken for a
     * positive delta, or for any delta outside the top area. For example, at MIN a delta of -5 in
     * the top area is refused. The result is always false when the root is not visible.
     */
    fun shouldConsumeDrag(deltaY: Float, isTopArea: Boolean): Boolean {
        return (if (currentSize == BottomSheetState.MAX) {
            abs(deltaY) >= minHeight
        } else {
            deltaY > 0 || !isTopArea
        }) && binding?.root?.visibility == VISIBLE
    }

    fun hide() = animateHide()

    /**
     * Slides the wrap down by its own height over SLIDE_DURATION_MS, then closes. A delayed
     * fallback also calls finishClose after HIDE_DELAY_MS, so closing can run twice. The close
     * callback is cleared on the first run, so it fires once.
     */
    fun animateHide() {
        val b = binding ?: return
        val view = b.archiveSheetWrap
        val height = view.height

        slideAnimator?.cancel()

        slideAnimator = view.animate()
            .translationY(height.toFloat())
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(SLIDE_DURATION_MS)
            .withEndAction {
                finishClose()
            }

        if (slideAnimator == null) {
            finishClose()
            return
        }

        slideAnimator?.start()
        // Finish closing even if the end action does not run.
        view.postDelayed({
            slideAnimator?.cancel()
            finishClose()
        }, HIDE_DELAY_MS)
    }

    fun setEditButtonVisible(isVisible: Boolean) {
        binding?.archiveSheetEdit?.isVisible = isVisible
    }

    fun setEditTextVisibility(visible: Boolean) {
        binding?.scrollLayout?.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnViewHolderClickListener(callback: ((Int) -> Unit)?) {
        itemClickCallback = callback
    }

    fun setPositiveButtonListener(callback: ((Int) -> Unit)?) {
        positiveClickCallback = callback
    }

    fun setOnEditButtonClickListener(callback: ActionCallback<Unit>?) {
        editClickCallback = callback
    }

    fun setOnCloseCallback(callback: ActionCallback<Unit>?) {
        closeCallback = callback
    }

    fun setTitle(title: String) {
        binding?.subtitleText?.text = title
    }

    fun applyWindowInsets(insets: WindowInsetsCompat) {
        insetsHandler?.onApplyWindowInsets(insets)
    }

    /**
     * The keyboard is hidden while the binding still exists. The callback is cleared before
     * release so a repeated call cannot fire it again.
     */
    private fun finishClose() {
        KeyboardUtil.hideKeyboard(binding?.editText)
        closeCallback?.invoke()
        closeCallback = null
        release()
    }

    /**
     * Without animation, any running animator is cancelled first so its updates cannot overwrite
     * the new height. With animation, an int animator moves from the current height to the target
     * over HEIGHT_ANIMATION_MS and writes each frame into the layout params.
     */
    private fun changeViewHeight(animate: Boolean = true) {
        val view = binding?.archiveSheetWrap ?: return
        val size = when (currentSize) {
            BottomSheetState.MIN -> minHeight
            BottomSheetState.MAX -> maxHeight
        }

        if (!animate) {
            heightAnimator?.cancel()
            view.layoutParams = view.layoutParams.apply { height = size }
            return
        }

        heightAnimator?.cancel()

        heightAnimator = ValueAnimator.ofInt(view.height, size).apply {
            duration = HEIGHT_ANIMATION_MS
            addUpdateListener { animator ->
                view.layoutParams = view.layoutParams.apply {
                    height = animator.animatedValue as Int
                }
            }
            start()
        }
    }

    /**
     * Applies a drag delta to the layout height. Results below 10 are ignored, and results are
     * capped at maxHeight, with no clamp at minHeight. For example, height 1000 plus 950 with a
     * maximum of 1900 gives 1900.
     */
    fun adjustHeight(delta: Float) {
        val view = binding?.archiveSheetWrap ?: return
        val params = view.layoutParams as LayoutParams
        val newHeight = params.height + delta

        if (newHeight < 10) return
        params.height = if (newHeight > maxHeight) maxHeight else (params.height + delta).toInt()
        view.layoutParams = params
    }

    // Snaps the sheet to a size, or hides it, when a drag ends.
    fun settleSheet(isForceDismiss: Boolean = false) {
        if (visibility != VISIBLE) return

        val view = binding?.archiveSheetWrap ?: return
        val current = view.height

        if (current <= 0) return

        // Lets the parent intercept touches again once the drag is over.
        setInterceptDisabled(false)

        // With min 1000 and max 1900: below 500 hides the sheet, and a forced dismiss at 760 or
        // less also hides it. From 500 to 999 snaps to MIN, from 1000 to 1899 flips the current
        // state, and 1900 or more gives MAX.
        val halfMin = minHeight / 2

        if (current in 0 until halfMin || isForceDismiss && current <= maxHeight * 0.4f) {
            animateHide()
            return
        }

        currentSize = when {
            current in halfMin until minHeight -> BottomSheetState.MIN
            (current < maxHeight) and (current >= minHeight) -> {
                if (currentSize == BottomSheetState.MIN) BottomSheetState.MAX else BottomSheetState.MIN
            }
            else -> BottomSheetState.MAX
        }

        changeViewHeight()
    }

    fun setInterceptDisabled(disallow: Boolean) {
        binding?.root?.requestDisallowInterceptTouchEvent(disallow)
    }

    /**
     * A named task so that scheduleScrollTo can remove the pending scroll before posting a new
     * one.
     */
    class ScrollToPositionTask(
        private val recyclerView: RecyclerView,
        private val position: Int,
    ) : Runnable {
        override fun run() = recyclerView.scrollToPosition(position)
    }

    companion object {
        private const val SLIDE_DURATION_MS = 200L
        private const val HIDE_DELAY_MS = 300L
        private const val HEIGHT_ANIMATION_MS = 100L
        private const val SCROLL_DELAY_MS = 100L
    }
}
