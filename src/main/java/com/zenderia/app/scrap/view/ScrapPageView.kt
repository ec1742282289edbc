/*
 * Shows a pager of five numbered page buttons, with previous and next arrows that jump between
 * windows of five pages. currentPage and maxPage decide which window shows, and getBasePage gives
 * its first number. updatePagination and updatePageNumbers redraw labels, styles and arrows from
 * those values. Clicks change currentPage and report it to the listener, while setPage changes the
 * total without notifying.
 */
package com.zenderia.app.scrap.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LabeledBarrierBinding
import com.zenderia.app.R
import com.zenderia.app.util.ThemeUtils
import kotlin.math.min

class ScrapPageView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var binding: LabeledBarrierBinding? =
        LabeledBarrierBinding.inflate(LayoutInflater.from(context), this, true)
    private var pageChangedListener: ((Int) -> Unit)? = null
    private val pageViews = mutableListOf<TextView>()

    var currentPage = 0
        private set

    var maxPage = 0
        private set

    init {
        binding?.let {
            // Filled before bindListeners runs, because that method attaches click handlers by
            // looping over this list.
            pageViews.apply {
                add(it.pageFirst)
                add(it.pageSecond)
                add(it.pageThird)
                add(it.pageFourth)
                add(it.pageFifth)
            }
        }
        bindListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageChangedListener = null
        pageViews.clear()
        binding = null
    }

    fun setPage(page: Int) {
        // A first call, or one after reset, starts at page 1. Later calls keep currentPage but
        // clamp it to the new total, so page 8 with a new total of 6 becomes 6.
        currentPage = if (maxPage != 0) {
            min(currentPage, page)
        } else {
            1
        }
        maxPage = page
        updatePagination(false)
    }

    fun setPageChangedListener(callback: (Int) -> Unit) {
        pageChangedListener = callback
    }

    fun reset() {
        currentPage = 0
        maxPage = 0
    }

    private fun updatePagination(notify: Boolean = true) {
        val binding = binding ?: return

        updatePageNumbers()

        // With five or fewer pages every number fits, so the arrows are hidden; the listener is
        // invoked only in the other branch.
        if (maxPage < 6) {
            binding.pagePrevious.visibility = View.GONE
            binding.pageNext.visibility = View.GONE
        } else {
            binding.pagePrevious.visibility = View.VISIBLE
            binding.pageNext.visibility = View.VISIBLE
            val basePage = getBasePage()
            if (basePage == 1) {
                binding.pagePrevious.alpha = 0.3f
            }
            else {
                binding.pagePrevious.alpha = 1f
            }
            // Dims next when the window already holds the last page, e.g. base 6 with maxPage 9.
            if (basePage + 5 > maxPage) {
                binding.pageNext.alpha = 0.3f
            }
            else {
                binding.pageNext.alpha = 1f
            }
            if (notify) {
                pageChangedListener?.invoke(currentPage)
            }
        }
    }

    private fun getBasePage(): Int {
        // Integer division maps pages 1 to 5 to base 1 and pages 6 to 10 to base 6; currentPage 0
        // also gives base 1.
        val offset = (currentPage - 1) / 5
        return (5 * offset) + 1
    }

    private fun updatePageNumbers() {
        for ((index, pageView) in pageViews.withIndex()) {
            val pageNumber = getBasePage() + index
            if (pageNumber <= maxPage) {
                pageView.text = pageNumber.toString()
                updatePageStyle(pageView, pageNumber == currentPage)
                pageView.visibility = View.VISIBLE
            } else {
                if (maxPage <= 5) {
                    pageView.visibility = View.GONE
                }
                else {
                    // INVISIBLE keeps the empty slot's space, so the buttons do not shift in a
                    // partial last window.
                    pageView.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun updatePageStyle(pageView: TextView, isCurrent: Boolean) {
        val (color, style) = if (isCurrent) {
            ThemeUtils.getColor(context, R.attr.colorPrimary) to Typeface.BOLD
        } else {
            ThemeUtils.getColor(context, android.R.attr.textColorPrimary) to Typeface.NORMAL
        }
        pageView.setTextColor(color)
        pageView.setTypeface(null, style)
    }

    private fun bindListeners() {
        val binding = binding ?: return

        binding.pagePrevious.setOnClickListener {
            // Goes to the last page of the previous window, so base 6 gives page 5.
            val nextPage = getBasePage() - 1

            if (nextPage < 1) {
                return@setOnClickListener
            }

            currentPage = nextPage
            updatePagination()
        }

        binding.pageNext.setOnClickListener {
            // Goes to the first page of the next window, so base 1 gives page 6, unless that is
            // past maxPage.
            val nextPage = getBasePage() + 5

            if (nextPage > maxPage) {
                return@setOnClickListener
            }

            currentPage = nextPage
            updatePagination()
        }

        pageViews.forEachIndexed { index, pageView ->
            pageView.setOnClickListener {
                val pageNumber = getBasePage() + index

                if (currentPage == pageNumber) {
                    return@setOnClickListener
                }

                // The window stays the same, so only the five labels are restyled here instead of
                // calling updatePagination.
                currentPage = pageNumber
                updatePageStyle(pageView, true)
                pageViews.filter { it != pageView }.forEach { targetView ->
                    updatePageStyle(targetView, false)
                }

                pageChangedListener?.invoke(currentPage)
            }
        }
    }
}
