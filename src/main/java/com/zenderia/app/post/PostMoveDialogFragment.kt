/*
 * Shows a dialog where the user picks a date or a page number and forwards that choice to the
 * hosting activity. A ViewPager2 holds the two input tabs, and swiping is turned off, so only the
 * header buttons switch tabs through selectTab. The child tabs call moveToDate or moveToPage,
 * which post a StatusEvent through the activity and then close the dialog. The open tab index is
 * saved under EXTRA_CURRENT_ITEM and restored in onViewCreated, and onStart sizes the window and
 * pins it near the top of the screen.
 */
package com.zenderia.app.post

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.binding.ScrollPagerBinding
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.rx.bus.StatusEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ThemeUtils

class PostMoveDialogFragment : DialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, and reading binding outside that
     * span throws.
     */
    private var _binding: ScrollPagerBinding? = null
    private val binding: ScrollPagerBinding
        get() = _binding!!

    private fun selectTab(position: Int) {
        // Positions other than 0 and 1 match no branch, so neither tab is restyled and the pager
        // does not move.
        when (position) {
            0 -> showDateTab()
            1 -> showPageTab()
        }
    }

    private fun showPageTab() {
        // If the fragment is detached, no color can be resolved, so the tabs keep their current
        // look.
        val ctx = context ?: return
        binding.dialogPostMoveToPage.setTextColor(ThemeUtils.getColor(ctx, 2130969238))
        binding.dialogPostMoveToPage.setBackgroundResource(2131231195)
        binding.dialogPostMoveToDate.setTextColor(ThemeUtils.getColor(ctx, 2130969169))
        binding.dialogPostMoveToDate.setBackgroundColor(0)
        // Passing false jumps straight to the page without a scroll animation.
        binding.pager.setCurrentItem(1, false)
    }

    private fun showDateTab() {
        val ctx = context ?: return
        binding.dialogPostMoveToDate.setTextColor(ThemeUtils.getColor(ctx, 2130969238))
        binding.dialogPostMoveToDate.setBackgroundResource(2131231195)
        binding.dialogPostMoveToPage.setTextColor(ThemeUtils.getColor(ctx, 2130969169))
        binding.dialogPostMoveToPage.setBackgroundColor(0)
        binding.pager.setCurrentItem(0, false)
    }

    fun moveToDate(date: String?) {
        // If the context is not an AppCompatActivity, nothing is posted and the dialog stays open.
        val activity = context as? AppCompatActivity ?: return
        // The date goes through unchecked and may be null, and the page slot is fixed at 0.
        activity.postEvent(StatusEvent(0, date, 0))
        // This variant does not throw when the activity has already saved its state.
        dismissAllowingStateLoss()
    }

    fun moveToPage(page: Int) {
        val activity = context as? AppCompatActivity ?: return
        // The page tab uses the same event type with the first value set to 1 and the date set to
        // null.
        activity.postEvent(StatusEvent(1, null, page))
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollPagerBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the dialog from holding views after they are destroyed.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onViewCreated reads this index back to reopen the same tab.
        outState.putInt(EXTRA_CURRENT_ITEM, binding.pager.currentItem)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val screenH = ViewUtils.getScreenHeight()
        val screenW = ViewUtils.getScreenWidth()
        // Width is 90% of the shorter screen side, for example 972 px on a 1080x2340 screen,
        // whatever the orientation.
        window.setLayout((minOf(screenW, screenH) * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        val params = window.attributes
        params.gravity = Gravity.TOP
        val orientation = window.context.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the dialog sits 10% of screen height below the top, for example 234 px
            // on a 2340 px screen. In landscape the y offset keeps its existing value.
            params.y = (ViewUtils.getScreenHeight() * 0.1).toInt()
        }
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager does not restore its own position, so the saved EXTRA_CURRENT_ITEM alone
        // decides the opening tab.
        binding.pager.isSaveEnabled = false
        binding.pager.adapter = PostTabAdapter(this)
        binding.pager.isUserInputEnabled = false

        // A fresh dialog has no saved state and opens on the date tab at index 0.
        val selectedIndex = savedInstanceState?.getInt(EXTRA_CURRENT_ITEM) ?: 0
        selectTab(selectedIndex)

        binding.dialogPostMoveToDate.launchOnClick { selectTab(0) }
        binding.dialogPostMoveToPage.launchOnClick { selectTab(1) }
        binding.dialogPostMoveClose.launchOnClick {
            // The keyboard is hidden before dismissing because the page tab may have opened it.
            KeyboardUtil.hideKeyboard(view)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val EXTRA_CURRENT_ITEM = "com.zenderia.app.extra.POST_MOVE_PAGE_CURRENT_ITEM"
    }
}
