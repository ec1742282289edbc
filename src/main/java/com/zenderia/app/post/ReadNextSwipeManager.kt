/*
 * Detects a leftward horizontal swipe on a RecyclerView and, when it completes, hands the first
 * stored next post to nextPostCallback. onInterceptTouchEvent drives the gesture: DOWN records the
 * origin and starts a VelocityTracker, MOVE re-evaluates distance and drift and shows the progress
 * view while hiding the fragment's bottom bar, UP decides whether the swipe counts, and CANCEL
 * resets. setPosts replaces both post lists together and turns enabled off.
 */
package com.zenderia.app.post

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.model.NextPost
import com.zenderia.app.model.PrevPost
import com.zenderia.app.post.fragments.PostDetailFragment
import com.zenderia.app.util.AppSettings
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.ln

class ReadNextSwipeManager(parent: PostDetailFragment) : RecyclerView.OnItemTouchListener {
    /**
     * Held weakly so the manager does not keep the fragment alive; each use returns early once it
     * has gone.
     */
    private val parentRef: WeakReference<PostDetailFragment?> = WeakReference(parent)

    private val _prevPosts: MutableList<PrevPost?> = ArrayList<PrevPost?>()
    val prevPosts: MutableList<PrevPost?>
        get() = _prevPosts

    private val _nextPosts: MutableList<NextPost?> = ArrayList<NextPost?>()
    val nextPosts: MutableList<NextPost?>
        get() = _nextPosts

    var nextPostCallback: ((NextPost?) -> Unit)? = null
    var progressView: View? = null
    private var velocityTracker: VelocityTracker? = null
    /**
     * Cleared by setPosts; it must be set true again before resolveNextPost can return anything.
     */
    var enabled: Boolean = false

    private var downX = 0f
    private var downY = 0f

    private var swipeActive = false

    private var progressVisible = false

    private var loadJob: Job? = null

    /**
     * deltaX is positive when the finger moved left. Example: down at x 400, up at 200, y drift
     * 30, velocity -6000 px/s gives 200 > 150, 30 < 50 and 6000 >= 5000, so true.
     */
    private fun isSwipeGesture(fling: Float, currentX: Float, currentY: Float): Boolean {
        val deltaX = downX - currentX
        val deltaY = downY - currentY

        return deltaX > SWIPE_MIN_DISTANCE &&
            abs(deltaY) < MAX_VERTICAL_DRIFT &&
            abs(fling) >= MIN_FLING_VELOCITY
    }

    /**
     * Returns a post only when the error is the deleted-post message, the read-next setting is on
     * and enabled is set; otherwise null, and also null for an empty list.
     */
    fun resolveNextPost(context: Context, errorMessage: String): NextPost? {
        if (context.getString(R.string.post_error_deleted) == errorMessage &&
            AppSettings.isReadNextEnabled &&
            enabled
        ) {
            // The last next post; the list keeps its order for later calls and startNextLoad.
            return _nextPosts.lastOrNull()
        }

        return null
    }

    private fun computeXVelocity(tracker: VelocityTracker?, event: MotionEvent): Float {
        // Without a tracker the velocity is 0, which always fails the fling test; 1000 units gives
        // pixels per second.
        if (tracker == null) return 0f

        tracker.addMovement(event)
        tracker.computeCurrentVelocity(UNITS_PER_SECOND)
        return tracker.getXVelocity()
    }

    private fun setProgressRotation(deltaX: Float) {
        val view = progressView ?: return
        view.setRotation(deltaX)
    }

    private fun startNextLoad() {
        val parent = parentRef.get() ?: return
        // Cancelling the previous job keeps at most one callback pending, and the job runs in the
        // view lifecycle scope, so it ends with the fragment's view.
        loadJob?.cancel()
        loadJob = parent.getViewLifecycleOwner().lifecycleScope.launch(Dispatchers.Main) {
            if (parent.isStale) return@launch

            // The first next post, or null when the list is empty; the callback still runs with
            // null.
            val nextPost: NextPost? = _nextPosts.firstOrNull()
            nextPostCallback?.invoke(nextPost)
        }
    }

    private fun resetGesture() {
        setProgressVisible(false)
        setSwipeActive(false)

        if (velocityTracker != null) {
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible == progressVisible) return

        if (visible) {
            parentRef.get()?.setBottomBarVisible(false)
            progressVisible = true
            progressView?.visibility = View.VISIBLE
        } else {
            parentRef.get()?.setBottomBarVisible(true)
            progressVisible = false
            progressView?.visibility = View.GONE
        }
    }

    private fun setSwipeActive(active: Boolean) {
        if (swipeActive == active) return
        swipeActive = active
    }

    private fun updateSwipeState(currentX: Float, currentY: Float) {
        val deltaX = downX - currentX
        val deltaY = downY - currentY

        // Example: deltaX 200 and deltaY 100 is horizontal since 200 > 170 and 200 > 150; allowed
        // drift is 50 + ln(201) * 12, about 113.6, so 100 passes and the swipe is active.
        val horizontal = abs(deltaX) > abs(deltaY) * HORIZONTAL_VERTICAL_RATIO &&
            deltaX > SWIPE_MIN_DISTANCE
        // Allowed vertical drift grows logarithmically with the horizontal distance.
        val vertical = abs(deltaY) <= MAX_VERTICAL_DRIFT + ln(1.0 + abs(deltaX)).toFloat() * 12

        setSwipeActive(horizontal && vertical)
    }

    fun setPosts(prevPost: MutableList<PrevPost?>, nextPost: MutableList<NextPost?>) {
        _prevPosts.clear()
        _prevPosts.addAll(prevPost)

        _nextPosts.clear()
        _nextPosts.addAll(nextPost)

        enabled = false
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                setSwipeActive(false)
                downX = e.x
                downY = e.y

                velocityTracker = VelocityTracker.obtain()
                velocityTracker!!.addMovement(e)
            }
            MotionEvent.ACTION_MOVE -> {
                val parent = parentRef.get() ?: return true

                updateSwipeState(e.x, e.y)
                velocityTracker?.addMovement(e)

                // Progress shows only for a live fragment; once shown it stays until resetGesture,
                // even if the finger drifts back.
                if (swipeActive && !parent.isStale) {
                    setProgressVisible(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Computed before resetGesture, which clears progressVisible and recycles the
                // tracker. Progress must have appeared during MOVE; then a fast fling also counts
                // even if swipeActive has dropped.
                val isSwipe = progressVisible &&
                    (swipeActive || isSwipeGesture(computeXVelocity(velocityTracker, e), e.x, e.y))

                resetGesture()
                if (isSwipe) {
                    startNextLoad()
                    // Returning true intercepts the UP, so child views do not receive it.
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                resetGesture()
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    companion object {
        private const val SCROLL_FACTOR = 0.5f

        private const val HORIZONTAL_VERTICAL_RATIO = 1.7

        private const val MAX_VERTICAL_DRIFT = 50

        private const val TIMEOUT_MS = 5L

        private const val MIN_FLING_VELOCITY = 5000

        private const val SWIPE_MIN_DISTANCE = 150

        private const val UNITS_PER_SECOND = 1000
    }
}
