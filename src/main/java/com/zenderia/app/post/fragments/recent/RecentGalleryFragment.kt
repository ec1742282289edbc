/*
 * Shows recent article records from Realm in a grid, re-submitting them to the adapter whenever
 * the query results change. onViewCreated needs its order: the adapter is created first, then the
 * pinch detector is attached, and only then are posts loaded and submitted to that adapter. Every
 * touch on the grid also goes to a PinchZoomDetector; while it reports scaling, the grid
 * intercepts the gesture and the fragment forwards pinch start, progress and end to the hosting
 * PostContainerActivity. The binding, the live results and the detector exist only between view
 * creation and onDestroyView, and each method returns early when they are gone.
 */
package com.zenderia.app.post.fragments.recent

import app.binding.RecentGalleryFragmentBinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.base.BaseFragment
import com.zenderia.app.post.PostContainerActivity
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.view.tool.PinchZoomDetector
import com.zenderia.app.view.tool.SlideDirection

import io.realm.RealmResults
import io.realm.Sort

import kotlin.math.ceil
import kotlin.math.max

class RecentGalleryFragment : BaseFragment(), PinchZoomDetector.OnPinchListener, RecyclerView.OnItemTouchListener {

    companion object {
        /**
         * Target column width in dp, shared with the view holder so the cell size and the column
         * count use the same formula.
         */
        const val COLUMN_WIDTH = 250f

        const val SWIPE_OPEN_RATIO = 0.7f
        const val SWIPE_CLOSE_RATIO = 0.3f
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: RecentGalleryFragmentBinding? = null

    /**
     * Kept so its change listener can be removed in onDestroyView.
     */
    private var posts: RealmResults<ArticleRecord>? = null

    private var dragHelper: PinchZoomDetector? = null

    private fun setupDragHelper() {
        val context = context ?: return
        val binding = binding ?: return

        val recyclerView = binding.recentGalleryItems

        val dragHelper = PinchZoomDetector(context, SlideDirection.OUT)
        dragHelper.setOnPinchListener(this)

        this.dragHelper = dragHelper

        // Removing first keeps the fragment from being registered twice if this runs again on the
        // same RecyclerView.
        recyclerView.removeOnItemTouchListener(this)
        recyclerView.addOnItemTouchListener(this)
    }

    private fun loadRecentPosts() {
        // Sorted by pin, then by time, both descending, so records with equal pin show larger time
        // values first.
        val posts = requireRealm().where(ArticleRecord::class.java)
            .sort(
                arrayOf("pin", "time"),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            )
            .findAll()

        this.posts = posts
        // The grid follows the stored records: every change is submitted again.
        posts.addChangeListener { _ -> submitPosts() }
        // Submitted right away so the grid fills without waiting for a change.
        submitPosts()
    }

    private fun setupRecyclerView() {
        val binding = binding ?: return
        val recyclerView = binding.recentGalleryItems
        val context = recyclerView.context
        // Example: a 411 dp wide screen gives ceil(411 / 250) = 2 columns, and a 900 dp screen
        // gives ceil(3.6) = 4.
        val columnCount = calculateColumnCount(context)

        val listParams = GridLayoutManager(context, columnCount)
        recyclerView.layoutManager = listParams
        recyclerView.adapter = RecentGalleryAdapter()
        // With no item animator, diff updates are applied without animation.
        recyclerView.itemAnimator = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RecentGalleryFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        // Listeners go before the results are dropped, so no later change calls submitPosts for a
        // view that is gone.
        posts?.removeAllChangeListeners()
        posts = null

        super.onDestroyView()

        binding = null
        dragHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupDragHelper()
        loadRecentPosts()
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        dragHelper?.handleTouchEvent(e)
    }

    /**
     * The detector sees every event. Returning true only while it is scaling makes RecyclerView
     * send the rest of that gesture to onTouchEvent instead of scrolling.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        dragHelper?.handleTouchEvent(e)

        return dragHelper?.isScaling ?: false
    }

    override fun onPinchStart() {
        (activity as PostContainerActivity?)?.startPinch(SlideDirection.OUT)
    }

    override fun onPinchProgress(scale: Float) {
        (activity as PostContainerActivity?)?.updatePinch(SlideDirection.OUT, scale)
    }

    override fun onPinchEnd(scale: Float) {
        (activity as PostContainerActivity?)?.endPinch(SlideDirection.OUT)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    fun resetAdapter() {
        val binding = binding ?: return
        // Passing true recycles the current views, which lets each holder release its image. The
        // new adapter stays empty until submitPosts runs again.
        binding.recentGalleryItems.swapAdapter(RecentGalleryAdapter(), true)
    }

    /**
     * The context argument is not used. The result is never below 2, even on narrow screens.
     */
    fun calculateColumnCount(context: Context): Int {
        val screenWidth = ViewUtils.getScreenWidth()
        val screenDpWidth = ViewUtils.pxToDp(screenWidth.toFloat())

        val columnCount = ceil(screenDpWidth / COLUMN_WIDTH).toInt()

        return max(columnCount, 2)
    }

    fun applyWindowInsets(insets: Insets) {
        val binding = binding ?: return

        val recyclerView = binding.recentGalleryItems
        // Only the top padding changes, and it takes the top inset, so the first row starts below
        // the inset while the other sides keep their padding.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            insets.top,
            recyclerView.paddingRight,
            recyclerView.paddingBottom
        )

        val gradientWrap = binding.gradientWrap
        val gradientParams = gradientWrap.layoutParams as ViewGroup.LayoutParams
        // The gradient strip is exactly as tall as the top inset.
        gradientParams.height = insets.top
        gradientWrap.layoutParams = gradientParams
    }

    fun submitPosts() {
        val posts = posts ?: return
        val binding = binding ?: return

        val adapter = binding.recentGalleryItems.adapter as? RecentGalleryAdapter
        // The live results are passed in, and the adapter copies them into its own list.
        adapter?.replaceItems(posts)
    }
}
