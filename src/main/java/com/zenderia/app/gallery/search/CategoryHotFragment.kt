/*
 * Shows one gallery grade as a list: the grade comes from the fragment arguments and decides the
 * toolbar title, the adapter and where the data comes from. MAJOR reads ReadHistoryGroup records
 * from Realm, refreshing them from the server first when the last refresh is over six hours old.
 * The other grades fetch their galleries from GalleryApi. A tapped row opens GalleryAllActivity
 * when it has a category id, or else posts a NavigateRequest for its gallery id. The active
 * request lives in disposable and is cancelled in onDestroyView, where binding is also cleared.
 */
package com.zenderia.app.gallery.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.MenuProvider
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenderia.app.R
import com.zenderia.app.post.fragments.BaseGalleryFragment
import com.zenderia.app.realm.ReadHistoryGroup
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.totalsearch.TotalSearchActivity
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ListUtils
import com.zenderia.app.util.Tool
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.navigate.NavigationTarget
import com.zenderia.app.view.DcToolbar
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import app.binding.CategoryHotBinding

class CategoryHotFragment : BaseGalleryFragment() {

    /**
     * Detached copy of the Realm rows from the latest loadFromRealm; it is null until that load
     * finishes, or if the query had no Realm.
     */
    private var items: List<ReadHistoryGroup>? = null

    /**
     * Holds the current network subscription. Each load replaces it, and onDestroyView
     * unsubscribes it so no callback touches the cleared binding.
     */
    private var disposable: Subscription? = null

    private var binding: CategoryHotBinding? = null
    private var adapter: CategoryHotAdapter? = null

    /**
     * Throws a NullPointerException outside the window between onCreateView and onDestroyView, so
     * async callbacks must be stopped before binding is nulled.
     */
    private val requireBinding: CategoryHotBinding get() = binding!!

    override fun onApplyInsets(insets: Insets) {

    }

    override fun onRefreshRequested() {

    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat) {

    }

    override fun onScrollToTop() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = CategoryHotBinding.inflate(inflater, container, false)
        return this.requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is cleared on the last line, because requireBinding would throw
        // after that.
        Tool.removeInsetsListener(this.requireBinding.root)
        this.disposable?.unsubscribe()
        this.disposable = null
        this.binding = null
    }

    @SuppressLint("PrivateResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an AppCompatActivity host the method returns here, so no toolbar, menu, adapter
        // or data load is set up.
        val activity = activity as? AppCompatActivity ?: return
        activity.setSupportActionBar(requireBinding.toolbar)
        kr.bhbfhfb.designcompat.ActionBarCompat.setup(activity)
        Tool.applyInsetsListener(requireBinding.root) { insets -> applyInsets(insets) }

        val menuProvider: MenuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.category_hot, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return if (menuItem.itemId == R.id.action_search) {
                    openSearch()
                    true
                } else {
                    false
                }
            }
        }
        // Tied to viewLifecycleOwner at STARTED, so the search item appears only while the view is
        // started and is removed when the view is destroyed.
        activity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.STARTED)
        view.isClickable = true
        // A missing argument or missing arguments bundle passes 0 to GalleryType.fromValue.
        val gradeOrdinal = arguments?.getInt("com.zenderia.app.gallery.search.EXTRA_GALLERY_GRADE_TYPE")
        val type = GalleryType.fromValue(gradeOrdinal ?: 0)
        adapter = CategoryHotAdapter(type)
        view.findViewById<DcToolbar>(R.id.toolbar)?.setTitle(
            when (type) {
                GalleryType.MAJOR -> R.string.sidemenu_section_major
                GalleryType.MINOR -> R.string.sidemenu_section_minor
                GalleryType.MINI -> R.string.sidemenu_section_mini
                GalleryType.PERSON -> R.string.sidemenu_section_person
            },
        )
        this.requireBinding.list.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            // The lambda returns true only when the tap led to a navigation; any other row reports
            // the tap as not handled.
            ListUtils.ListBuilder.setOnItemClick(recyclerView) { _, index ->
                val adapter = recyclerView.adapter as? CategoryHotAdapter ?: return@setOnItemClick false
                val entry = adapter.getItem(index) ?: return@setOnItemClick false
                val header = entry.categoryId()
                val galleryEntry = entry.gallery()
                val galleryId = galleryEntry?.galleryId()
                // A category id takes priority over a gallery id. A row with neither is ignored.
                when {
                    header != null -> GalleryAllActivity.start(activity, header)

                    galleryId != null -> activity.postEvent(
                        NavigateRequest(NavigationTarget.NavigationOptions(galleryId)),
                    )

                    else -> return@setOnItemClick false
                }
                true
            }
        }
        // Only MAJOR goes through the cached Realm path; the other three grades always hit the
        // network.
        when (type) {
            GalleryType.MAJOR -> refreshIfStale()
            GalleryType.MINI,
            GalleryType.PERSON,
            GalleryType.MINOR,
            -> loadGradeList(type)
        }
    }

    private fun openSearch() {
        val activity = activity ?: return
        TotalSearchActivity.start(activity, null, false)
    }

    /**
     * Compares the time since lastCategoryRefresh with six hours (21,600,000 ms). A refresh 7 h
     * ago gives 25,200,000 ms and refetches, while one 2 h ago loads straight from Realm. Math.abs
     * also forces a refetch when the stored time lies more than six hours in the future.
     */
    private fun refreshIfStale() {
        requireBinding.progress.visibility = View.VISIBLE
        // Category data is refreshed from the server at most every six hours
        if (Math.abs(System.currentTimeMillis() - AppSettings.instance.lastCategoryRefresh()) > TimeUnit.HOURS.toMillis(6)) {
            // Both outcomes end in loadFromRealm, so cached data still shows after a failure. Only
            // success saves the timestamp, so a failed refresh is tried again on the next visit.
            this.disposable = GalleryApi.refreshCategories().subscribe(
                {
                    AppSettings.instance.saveCategoryRefresh(System.currentTimeMillis())
                    loadFromRealm()
                },
                { error: Throwable ->
                    Timber.e(error)
                    ToastUtils.showToast(context, R.string.error_request_server)
                    loadFromRealm()
                },
            )
        } else {
            loadFromRealm()
        }
    }

    private fun loadFromRealm() {
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed first;
        // the Realm query itself runs on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // use closes the Realm after the block. copyFromRealm turns the results into unmanaged
            // objects that stay readable after the close, which is why the copy is made inside the
            // block.
            val copy = Realm.getDefaultInstance().use { realm ->
                val data = realm.where(ReadHistoryGroup::class.java).sort("recordId").findAll()
                data.realm?.copyFromRealm(data)
            }
            items = copy
            requireBinding.progress.visibility = View.GONE
            adapter?.setGroups(items)
        }
    }

    private fun loadGradeList(type: GalleryType) {
        requireBinding.progress.visibility = View.VISIBLE
        // The request runs on the io scheduler and delivers on the main thread, because both
        // callbacks update views.
        this.disposable = GalleryApi.fetchGalleries(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                adapter?.setGalleries(it)
                requireBinding.progress.visibility = View.GONE
            },
            { error: Throwable ->
                Timber.e(error)
                ToastUtils.showToast(context, R.string.error_request_server)
                // The spinner is hidden on failure too; the adapter keeps whatever it showed
                // before.
                requireBinding.progress.visibility = View.GONE
            },
        )
    }

    private fun applyInsets(insets: Insets) {
        // The list root takes the side and bottom insets, and the top inset goes to the app bar as
        // padding so the toolbar content sits below the status bar.
        requireBinding.root.setPadding(insets.left, 0, insets.right, insets.bottom)
        requireBinding.appBar.setPadding(0, insets.top, 0, 0)
    }
}
