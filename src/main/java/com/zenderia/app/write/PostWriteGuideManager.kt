/*
 * Shows the post editor's one-time guides one at a time, first the nickname guide and then the
 * head guide. Each guide is skipped while another is visible, whether that is the tip button or
 * the popup from the inherited currentPopup. The nickname guide inflates a ViewStub, and its
 * completion callback calls updateGuides again so the head guide can follow. Each guide's shown
 * flag is set in AppSettings before it is displayed.
 */
package com.zenderia.app.write

import app.binding.BetterTextBinding
import app.binding.PostWriteBinding
import android.view.View
import android.view.ViewStub
import com.zenderia.app.R
import com.zenderia.app.head.HeadAdapter
import com.zenderia.app.head.HeadHolder
import com.zenderia.app.util.AppSettings

class PostWriteGuideManager(private val binding: PostWriteBinding) : FolderDragCallback(),
    ViewStub.OnInflateListener {

    fun updateGuides() {
        showNickGuide()
        showHeadGuide()
    }

    /**
     * The tip button is looked up on each call, and a missing button counts as not visible.
     */
    private fun isGuideVisible(): Boolean {
        val button = binding.root.findViewById<View>(R.id.tip_button)
        return button != null && button.visibility == View.VISIBLE
    }

    private fun isGuideShowing(): Boolean {
        return isGuideVisible() || (currentPopup()?.isShowing == true)
    }

    private fun showNickGuide() {
        if (isGuideShowing() || binding.postWriteGuest.visibility != View.VISIBLE || AppSettings.isNickGuideShown()) {
            return
        }
        // The guide applies only when the guest name is empty and a default nickname is present.
        if (!(binding.postWriteGuestName.text?.length ?: 0 > 0) && (binding.postWriteDefNick.text?.length ?: 0) > 0) {
            AppSettings.setNickGuideShown(true)
            // The listener must be set before the visibility change, because making the stub
            // visible inflates it and triggers onInflate.
            binding.postWriteDefNickGuide.setOnInflateListener(this)
            binding.postWriteDefNickGuide.visibility = View.VISIBLE
        }
    }

    override fun onInflate(stub: ViewStub, inflated: View) {
        val context = binding.root.context
        val nickname = binding.postWriteDefNick.text?.toString() ?: ""
        val betterTextBinding = BetterTextBinding.bind(inflated)
        WriteUtils.showGallNicknameGuide(context, nickname, inflated, betterTextBinding.textView) {
            updateGuides()
        }
    }

    /**
     * 말머리 가이드
     */
    private fun showHeadGuide() {
        if (isGuideShowing()) {
            return
        }
        if (AppSettings.isHeadGuideShown()) {
            return
        }
        // If the head list has no HeadAdapter, no head guide is shown.
        val selectedIndex = (binding.postWriteHead.adapter as? HeadAdapter)?.selectedIndex ?: return
        if (selectedIndex > -1) {
            preparePopup()
            // The holder lookup is posted so that it runs after layout; if the selected head has
            // no attached holder, no guide is shown.
            binding.postWriteHead.post {
                val holder = binding.postWriteHead.findViewHolderForAdapterPosition(selectedIndex) as? HeadHolder
                holder?.let { showGuide(it, binding.root) }
            }
        }
    }
}
