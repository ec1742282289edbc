/*
 * Shows a rotating one-line title taken from a combined list of gallery entries, and lets the user
 * expand a horizontal looping pager under it with four tabs that follow and jump between four
 * sections. On first attach the entries in data are loaded into the adapter once. After that, a
 * coroutine tied to the view tree's lifecycle shows the next entry every three seconds while the
 * window has focus, and detaching or losing focus cancels it. itemCursor links the two halves:
 * each shown title advances it, and opening the panel uses it to pick the pager page. Expanding
 * and collapsing animate the panel height and the toggle rotation together, and the chosen mode is
 * stored in AppSettings.
 */
package com.zenderia.app.main.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.GalleryEntry
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.view.StateAnnounceView
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import com.zenderia.app.view.tool.ViewSizeHelper
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class CrowdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These are fixed at construction; with spanSize 3, cycleLength is 12 (four tab sections of
     * three), groupLength is 30 and totalLength is 120.
     */
    private val spanSize = AppConfig.spanCount().toInt()
    private val cycleLength = spanSize * 4
    private val groupLength = spanSize * GROUP_SIZE
    private val totalLength = groupLength * 4
    /**
     * Must be set before the first attach, because loadItems reads it only while the pager still
     * has no adapter and nothing reads it afterwards.
     */
    var data: CrowdData = CrowdData(listOf(), listOf(), listOf(), listOf())

    private lateinit var titleSwitcher: ViewSwitcher
    private lateinit var pager: LoopRecyclerViewPager
    private lateinit var expandView: View
    private lateinit var toggleButton: ImageView
    private lateinit var prevButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var stateView: StateAnnounceView
    private lateinit var loadingView: View
    private lateinit var majorTab: TextView
    private lateinit var minorTab: TextView
    private lateinit var miniTab: TextView
    private lateinit var personTab: TextView
    private lateinit var emptyView: TextView
    private var animator: AnimatorSet? = null
    /**
     * Shared by the pager and the title rotation: getItem reads adapter.items directly and
     * startPlayback checks itemCount.
     */
    private val adapter = CrowdAdapter(cycleLength, totalLength)
    private var currentItem: GalleryEntry? = null
    /**
     * True while the panel is expanded; togglePanel picks the direction from it.
     */
    private var listMode = false
    /**
     * Index of the next title before wrapping; getItem uses it and then increments it, and
     * showPanel derives the pager page from it.
     */
    private var itemCursor: Long = 0
    private var playJob: Job? = null
    /**
     * Lets startPlayback refuse to launch when a focus change arrives while the view is detached.
     */
    private var attached = false

    companion object {
        const val GROUP_SIZE = 10
    }

    init {
        inflate(context, R.layout.layout_crowd_direction, this)
        setBackgroundColor(ThemeUtils.getColor(context, android.R.attr.windowBackground))

        titleSwitcher = findViewById(R.id.titleSwitcher)
        pager = findViewById(R.id.crowdPager)
        expandView = findViewById(R.id.expender)
        toggleButton = findViewById(R.id.toggleButton)
        prevButton = findViewById(R.id.prevButton)
        nextButton = findViewById(R.id.nextButton)
        stateView = findViewById(R.id.stateView)
        loadingView = findViewById(R.id.loadingView)
        majorTab = findViewById(R.id.majorTab)
        minorTab = findViewById(R.id.minorTab)
        miniTab = findViewById(R.id.miniTab)
        personTab = findViewById(R.id.personTab)
        emptyView = findViewById(R.id.emptyView)

        titleSwitcher.onClick { openCurrentItem() }
        toggleButton.onClick { togglePanel() }
        prevButton.onClick { scrollPrevious() }
        nextButton.onClick { scrollNext() }
        findViewById<View>(R.id.resetTests).onClick { resetTitle() }
        // Each tab jumps to its own section within the pager's current cycle.
        majorTab.onClick { scrollToKind(TabKind.MAJOR) }
        minorTab.onClick { scrollToKind(TabKind.MINOR) }
        miniTab.onClick { scrollToKind(TabKind.MINI) }
        personTab.onClick { scrollToKind(TabKind.PERSON) }

        ThemeUtils.applyTint(2130969422, toggleButton, prevButton, nextButton)
        pager.layoutManager = NonPredictiveLayoutManager(RecyclerView.HORIZONTAL, false)
        // The lambda takes a pager position modulo cycleLength and marks exactly one tab selected;
        // with spanSize 3, position 31 gives 7, which lies in 6..<9, so MINI is selected.
        pager.j2 { _, position ->
            val kind = positionToKind(position % cycleLength)
            majorTab.isSelected = kind == TabKind.MAJOR
            minorTab.isSelected = kind == TabKind.MINOR
            miniTab.isSelected = kind == TabKind.MINI
            personTab.isSelected = kind == TabKind.PERSON
        }
        CrowdTitleAnimator.fadeIn(titleSwitcher)
        // Starts collapsed with rotation 0, which matches listMode being false.
        ViewSizeHelper.setHeight(expandView, 0)
        toggleButton.rotation = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // An adapter is set only after a non-empty load, so after an empty load every attach
        // retries loadItems, while later attaches only resume playback.
        if (pager.adapter == null) {
            loadItems()
        } else {
            startPlayback()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlayback()
        attached = false
    }

    /**
     * startPlayback returns early by itself when the view is detached or a loop is already
     * running, so repeated focus gains are harmless.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            startPlayback()
        } else {
            stopPlayback()
        }
    }

    private fun loadItems() {
        if (pager.adapter != null) {
            startPlayback()
            showPanelOrNot()
            toggleButton.isEnabled = true
            return
        }
        // A start index in 0..3 chooses a group and anything else chooses one at random;
        // startIndex 2 with groupLength 30 puts itemCursor at 60.
        val startIndex = AppConfig.startIndex()
        itemCursor = (if (startIndex in 0..<4) {
            startIndex
        } else {
            (0..3).random()
        }).toLong() * groupLength.toLong()

        // Concatenation order (major, minor, mini, person) fixes which absolute index each title
        // and page maps to.
        adapter.items = data.major + data.minor + data.mini + data.person
        // Returning here leaves the pager without an adapter, so playback never starts and the
        // toggle button is not enabled.
        if (adapter.items.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            return
        } else {
            emptyView.visibility = View.GONE
        }

        pager.adapter = adapter

        startPlayback()
        showPanelOrNot()
        toggleButton.isEnabled = true
    }

    /**
     * In auto-start mode the panel opens only on the first run and then records that; after that
     * this branch leaves the mode unchanged. Otherwise the persisted isCrowdEnabled chooses
     * between panel and title mode.
     */
    private fun showPanelOrNot() {
        if (AppConfig.isAutoStart()) {
            val settings = AppSettings
            if (!settings.isIntroShown()) {
                showPanel(false)
                settings.setIntroShown(true)
            }
        } else if (AppSettings.isCrowdEnabled) {
            showPanel(false)
        } else {
            showTitleMode(false)
        }
    }

    private fun startPlayback() {
        if (!attached) {
            return
        }
        if (adapter.itemCount == 0) {
            return
        }
        // Attach and focus can both call this, and this check keeps a second loop from starting.
        val currentJob = playJob
        if (currentJob != null && currentJob.isActive) {
            return
        }
        // Without focus, one title is shown and no job is kept; any exception is logged instead of
        // propagating.
        if (!hasWindowFocus()) {
            try {
                performRevealText()
            } catch (e: Exception) {
                Timber.e(e)
            }
            return
        }
        playJob?.cancel()
        // If there is no lifecycle owner, playJob becomes null and titles do not rotate. The loop
        // checks focus on each pass, so it ends once focus is lost.
        playJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
            try {
                while (isActive && hasWindowFocus()) {
                    performRevealText()
                    delay(3000L)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun stopPlayback() {
        playJob?.cancel()
        playJob = null
    }

    /**
     * Each call consumes one entry by advancing itemCursor.
     */
    private fun performRevealText() {
        val item = getItem()
        setTitleText(item)
    }

    private fun togglePanel() {
        if (listMode) {
            showTitleMode(true)
        } else {
            showPanel(true)
        }
    }

    private fun showPanel(animated: Boolean) {
        // The check skips positioning when there are no items.
        if (adapter.itemCount > 0) {
            // Move the pager to the page group of the title currently shown.
            val targetIndex = (itemCursor.coerceAtLeast(0) % totalLength.toLong()).toInt() / GROUP_SIZE
            // For example, itemCursor 61 gives target 6; with the pager at 25 and cycleLength 12,
            // base is 24, so the pager goes to 30.
            val current = pager.currentPosition % cycleLength
            val base = pager.currentPosition - current
            pager.O1(base + targetIndex)
        }
        loadingView.visibility = View.VISIBLE
        titleSwitcher.visibility = View.GONE
        animateToHeight(
            targetListMode = true,
            targetHeight = ViewUtils.dpToPx(400),
            endRotation = 180,
            animated = animated
        )
    }

    private fun showTitleMode(animated: Boolean) {
        animateToHeight(
            targetListMode = false,
            targetHeight = 0,
            endRotation = 0,
            animated = animated
        )
        loadingView.visibility = View.GONE
        titleSwitcher.visibility = View.VISIBLE
    }

    private fun animateToHeight(
        targetListMode: Boolean,
        targetHeight: Int,
        endRotation: Int,
        animated: Boolean
    ) {
        // A running animation is cancelled, so the new one starts from the current height;
        // listMode and the setting change at once, not when the animation ends.
        animator?.takeIf { it.isRunning }?.cancel()
        listMode = targetListMode
        // Persisted so that showPanelOrNot restores this mode next time.
        AppSettings.isCrowdEnabled = targetListMode

        var parentRecycler: RecyclerView? = null
        var adapterPosition = RecyclerView.NO_POSITION
        try {
            // Only expanding looks up the row in the parent; each height step then passes a
            // non-negative position to the parent's O1.
            if (targetListMode) {
                parentRecycler = parent as RecyclerView
                adapterPosition = parentRecycler.u0(this)
            }
        } catch (e: Exception) {
            // Not hosted in a RecyclerView: animate without keeping the row in view.
            parentRecycler = null
            adapterPosition = RecyclerView.NO_POSITION
        }

        // A zero duration applies the end height and rotation at once.
        val duration = if (animated) 300L else 0L
        // Starting from the measured height keeps a reversal mid-animation continuous.
        val heightAnimator = ValueAnimator.ofInt(ViewSizeHelper.height(expandView), targetHeight).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                ViewSizeHelper.setHeight(expandView, value)
                if (adapterPosition >= 0) {
                    parentRecycler?.O1(adapterPosition)
                }
            }
        }
        val rotateAnimator = ObjectAnimator.ofFloat(toggleButton, "rotation", endRotation.toFloat()).apply {
            this.duration = duration
        }
        animator = AnimatorSet().apply {
            play(heightAnimator).with(rotateAnimator)
            start()
        }
    }

    /**
     * For example, position 25 with cycleLength 12 has base 24; PERSON with spanSize 3 targets 24
     * + 9 = 33.
     */
    private fun scrollToKind(kind: TabKind) {
        if (pager.adapter == null) {
            return
        }
        val current = pager.currentPosition
        val base = current - (current % cycleLength)
        pager.O1(base + (spanSize * kind.value))
    }

    private fun resetTitle() {
        showTitleMode(true)
    }

    /**
     * Does nothing until loadItems has set the adapter.
     */
    private fun scrollPrevious() {
        if (pager.adapter != null) {
            pager.X1(pager.currentPosition - 1)
        }
    }

    private fun scrollNext() {
        if (pager.adapter != null) {
            pager.X1(pager.currentPosition + 1)
        }
    }

    /**
     * Values outside 0..<spanSize*4, such as a negative remainder, fall back to MAJOR.
     */
    private fun positionToKind(position: Int): TabKind {
        return when {
            position in 0..<spanSize -> TabKind.MAJOR
            position in spanSize..<(spanSize * 2) -> TabKind.MINOR
            position in (spanSize * 2)..<(spanSize * 3) -> TabKind.MINI
            position in (spanSize * 3)..<(spanSize * 4) -> TabKind.PERSON
            else -> TabKind.MAJOR
        }
    }

    /**
     * The post-increment means cursor 119 returns index 119 and the next call wraps to index 0.
     */
    private fun getItem(): GalleryEntry {
        return adapter.items[(itemCursor++ % totalLength.toLong()).toInt()]
    }

    /**
     * The entry is bound into the switcher's hidden child before that child is shown, so the two
     * children take turns.
     */
    private fun setTitleText(entry: GalleryEntry) {
        currentItem = entry
        val view = titleSwitcher.nextView
        CrowdAdapter.bind(view, entry)
        titleSwitcher.showNext()
    }

    /**
     * Does nothing before the first title is shown or when the entry has no description.
     */
    private fun openCurrentItem() {
        val item = currentItem ?: return
        val url = item.description ?: return
        ActivityNavigator.openUrl(context, url)
    }

    /**
     * value is the section index, which scrollToKind multiplies by spanSize; its order matches the
     * ranges in positionToKind.
     */
    enum class TabKind(val value: Int) {
        MAJOR(0),
        MINOR(1),
        MINI(2),
        PERSON(3)
    }
}
