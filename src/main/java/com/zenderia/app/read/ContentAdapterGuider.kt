/*
 * Shows a one-time guide popup under a list item's share view and tracks which item it belongs to.
 * showFilterGuide closes any earlier popup, waits 300 ms off the main thread, then builds the
 * guide view on the main thread and anchors it to the holder. dismissGuide cancels a pending show
 * and closes the popup only for the matching holder, or for any holder when given null. Both popup
 * buttons clear guideEnabled and record in AppSettings that the guide was shown; the confirm
 * button also marks the guide complete and refreshes the holder.
 */
package com.zenderia.app.read

import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenderia.app.R
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.read.holder.CountHolder
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.max

class ContentAdapterGuider(lifecycleScope: CoroutineScope) {

    /**
     * If get() returns null, showFilterGuide launches no job and filterJob becomes null.
     */
    private val scopeHolder = WeakRef(lifecycleScope)
    private var popupWindow: PopupWindow? = null
    private var filterJob: Job? = null
    /**
     * Holds the createdNanos of the holder the popup was last shown for, so dismissGuide can
     * ignore calls from other holders.
     */
    private var shownHolderId: Long? = null
    /**
     * Starts true only while the guide has not been marked shown in settings, and becomes false
     * after either popup button is pressed.
     */
    var guideEnabled = !AppSettings.instance.isQuickFilterGuideShown()
        private set

    private class ResizablePopupWindow(view: View, width: Int, height: Int, focusable: Boolean) :
        PopupWindow(view, width, height, focusable) {

        private val resources = contentView.context.resources
        private val arrowOffset = resources.getDimension(R.dimen.arrow_offset)
        private val screenBound = ViewUtils.getScreenHeight() - ViewUtils.getNavBarHeight()

        /**
         * Keeps the largest content height seen so far, so it can only grow.
         */
        private var maxContentHeight = 0

        // Moves the popup below the screen bound once its content would overflow it
        override fun update(x: Int, y: Int, width: Int, height: Int, force: Boolean) {
            maxContentHeight = max(maxContentHeight, contentView.height)
            // Example: with y 1500, arrowOffset 20, content height 400 and a screenBound of 1800,
            // the sum 1920 exceeds 1800, so the popup moves to y 2100, which is below the visible
            // area.
            if (y + arrowOffset + maxContentHeight > screenBound) {
                super.update(
                    x,
                    screenBound + 300,
                    width,
                    height,
                    force
                )
            } else {
                super.update(x, y, width, height, force)
            }
        }
    }

    private class TriangleOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val w = view.width.toFloat()
            val h = view.height.toFloat()
            // Traces a triangle from the bottom-left corner up to the top centre and down to the
            // bottom-right corner, giving the arrow its shape.
            val path = Path().apply {
                moveTo(0f, h)
                lineTo(w / 2, 0f)
                lineTo(w, h)
            }
            // From API 30, setPath accepts any path; earlier versions need setConvexPath, and this
            // triangle is convex.
            if (Build.VERSION.SDK_INT >= 30) {
                outline.setPath(path)
            } else {
                outline.setConvexPath(path)
            }
        }

    }

    /**
     * The holder is refreshed after all three flags are set, so it redraws with the finished
     * state.
     */
    private fun completeGuide(holder: CountHolder) {
        AppSettings.instance.setFilterGuideConfirmed(true)
        AppSettings.instance.setFilterGuideApplied(true)
        AppSettings.instance.setFilterGuideFinished(true)
        holder.refresh()
    }

    fun dismissGuide(
        holder: CountHolder?
    ) {
        // The pending job is cancelled first so a delayed show cannot open a popup after the
        // dismissal.
        filterJob?.cancel()
        filterJob = null

        if (popupWindow != null) {
            // When holder is null and no popup has been shown for any holder, both sides are null,
            // so this first branch matches.
            if (shownHolderId == holder?.createdNanos) {
                popupWindow?.dismiss()
                popupWindow = null
            } else if (holder == null) {
                popupWindow?.dismiss()
                popupWindow = null
            }
        }
    }

    fun showFilterGuide(
        holder: CountHolder,
        rootView: ViewGroup?,
        isComment: Boolean
    ) {
        // The old popup and job are cleared first, so at most one guide is open or pending at a
        // time.
        popupWindow?.dismiss()
        popupWindow = null

        filterJob?.cancel()
        filterJob = scopeHolder.get()?.launch(Dispatchers.Default) {
            delay(300)
            withContext(Dispatchers.Main) {
                if (rootView == null) {
                    return@withContext
                }
                val inflater = LayoutInflater.from(holder.itemView.context)
                val view = inflater.inflate(R.layout.popup_quick_filter_guide, rootView, false)
                val popupGuide = view.findViewById<TextView>(R.id.popupContentsGuide)
                val popupDoNotShow = view.findViewById<View>(R.id.popupDoNotShow)
                val popupConfirm = view.findViewById<View>(R.id.popupConfirm)

                val buffer = SpannableStringBuilder(popupGuide.text)
                val colorPrimary = ContextCompat.getColor(rootView.context, R.color.colorPrimary)
                // Colours the first six characters of the layout text, so that text must be at
                // least six characters long.
                buffer.setSpan(ForegroundColorSpan(colorPrimary), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                popupGuide.text = buffer

                val triangle = view.findViewById<View>(R.id.popupTriangle)
                triangle.outlineProvider = TriangleOutlineProvider()
                triangle.layoutParams = (triangle.layoutParams as ConstraintLayout.LayoutParams).also {
                    // The bias moves the arrow to sit under the share view: 0.53 for comments, 0.9
                    // otherwise.
                    it.horizontalBias = if (isComment) .53f else 0.9f
                }

                // If building or showing the popup throws, the error is logged and popupWindow
                // stays null.
                popupWindow = try {
                    ResizablePopupWindow(
                        view,
                        WRAP_CONTENT,
                        WRAP_CONTENT,
                        false
                    ).apply {
                        animationStyle = android.R.style.Animation
                        isTouchable = true
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The popup drops below holder.shareView and is pulled up 10 px so the
                        // arrow meets the view.
                        showAsDropDown(holder.shareView, 0, -10, Gravity.BOTTOM)

                        // The listeners read popupWindow when clicked, which is after the
                        // assignment, so they close this window.
                        popupDoNotShow.setOnClickListener {
                            popupWindow?.dismiss()
                            guideEnabled = false
                            AppSettings.instance.setQuickFilterGuideShown(true)
                        }

                        popupConfirm.setOnClickListener {
                            popupWindow?.dismiss()
                            guideEnabled = false
                            AppSettings.instance.setQuickFilterGuideShown(true)
                            completeGuide(holder)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }

                // The id is recorded even when creating the popup failed.
                shownHolderId = holder.createdNanos
            }
        }
    }

}
