/*
 * Slides a view down by its own height and hides it once a RecyclerView has scrolled down more
 * than 30 dp, and slides it back as soon as the list scrolls up. onScrolled adds up consecutive
 * downward dy values into scrolledDistance and resets the total on any upward dy. The visible flag
 * stops hide and show from restarting an animation that is already heading the same way. The two
 * animator listeners only change visibility: the view becomes GONE when the slide-out ends and
 * VISIBLE when the slide-in starts.
 */
package com.zenderia.app.album.picker

import android.animation.Animator
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.util.ViewUtils
import java.lang.ref.WeakReference

class HideOnScrollListener(parent: View) : RecyclerView.OnScrollListener() {
    /**
     * Sum of the positive dy values since the last upward scroll, in pixels; for example frames of
     * 20, 20 and 25 give 65.
     */
    private var scrolledDistance = 0
    private var visible = true
    /**
     * Held weakly, so once the view has been collected onScrolled returns without doing anything.
     */
    private var parentRef: WeakReference<View>

    private fun hide(view: View) {
        // A hide needs both a visible view and more than dpToPx(30) of uninterrupted downward
        // scrolling, so small drags do not hide it.
        if (!visible || scrolledDistance <= ViewUtils.dpToPx(30)) return
        visible = false
        view.animate().apply {
            // Cancels any slide-in still running so that the two translations do not compete.
            cancel()
            translationY(view.height.toFloat()).interpolator = HideOnScrollListener.interpolator
            duration = 200
            setListener(HideAnimatorListener(view))
        }.start()
    }

    private fun show(view: View) {
        if (visible) return
        visible = true
        view.animate().apply {
            cancel()
            translationY(0f).interpolator = HideOnScrollListener.interpolator
            setListener(ShowAnimatorListener(view))
            duration = 200
        }.start()
    }

    init {
        parentRef = WeakReference(parent)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val view = parentRef.get() ?: return
        if (dy > 0) {
            scrolledDistance += dy
            hide(view)
        } else if (dy < 0) {
            // Resetting means the next hide again needs a full 30 dp of fresh downward scrolling.
            scrolledDistance = 0
            show(view)
        }
    }

    class ShowAnimatorListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Made visible at the start rather than the end so that the slide-in can be seen.
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    class HideAnimatorListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        private val interpolator = FastOutSlowInInterpolator()
    }
}
