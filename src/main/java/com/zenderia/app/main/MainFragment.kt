/*
 * Hosts the home screen: it inflates a phone or tablet layout with one or two RecyclerViews, gives
 * each a MainAdapter, and loads MainContents through a StateLoader. Each load's states drive the
 * StateAnnounceView, and its data is submitted to both adapters. Loads start in onViewCreated, on
 * every onResume, on a logo click and when a server message is confirmed, and each new load
 * unsubscribes the previous one. Bus events open the gallery dialog or post navigation requests,
 * and when blocking is enabled, Realm listeners invalidate MainContents. onPause saves scroll
 * positions for onResume to restore, and onDestroyView releases everything the view set up.
 */
package com.zenderia.app.main

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.base.BaseFragment
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.main.adapter.MainAdapter
import com.zenderia.app.main.adapter.StateViewHolder
import com.zenderia.app.main.showgallery.ShowAllGalleryDialog
import com.zenderia.app.msg.MessagingService
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.Block
import com.zenderia.app.realm.HateWordRealm
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.GalleryEvent
import com.zenderia.app.rx.bus.ShowAllGalleryEvent
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.totalsearch.TotalSearchActivity
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppState
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.Save
import com.zenderia.app.util.Tool
import com.zenderia.app.util.LogoManager
import com.zenderia.app.util.navigate.NavigationTarget
import com.zenderia.app.util.AppSettings
import com.zenderia.app.view.DcToolbar
import com.zenderia.app.view.StateAnnounceView
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import com.google.android.material.appbar.AppBarLayout

import datastate.DataState
import datastate.StateLoader

import io.realm.RealmChangeListener
import io.realm.RealmResults

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class MainFragment : BaseFragment() {

    /**
     * Holds the one coroutine that applies a load state; it is cancelled before each new one is
     * launched and in onDestroyView.
     */
    private var contentsJob: Job? = null
    /**
     * The current load: loadContents replaces both fields, and retryLoad reuses contentsCall.
     */
    private var contentsSubscription: Subscription? = null
    private var contentsCall: StateLoader<MainContents.Data>? = null

    private var list: RecyclerView? = null
    /**
     * Null when the inflated layout has no R.id.list_secondary; list then gets Type.FULL instead
     * of Type.PRIMARY.
     */
    private var listSecondary: RecyclerView? = null

    private var app_bar_layout: AppBarLayout? = null

    private lateinit var stateAnnounceView: StateAnnounceView

    private var isTablet: Boolean = false

    private var galleryDialog: ShowAllGalleryDialog? = null

    private var rxBusCompositeSubscription: CompositeSubscription? = null

    /**
     * Written by saveScrollState in onPause and read back in onResume; they stay null until the
     * first pause.
     */
    private var rec_scroll_state: Parcelable? = null
    private var sub_scroll_state: Parcelable? = null

    /**
     * Held only so their listeners can be removed in onDestroyView; both stay null unless blocking
     * is enabled.
     */
    private var realm: RealmResults<Block>? = null
    private var hateWords: RealmResults<HateWordRealm>? = null

    // startup actions of the activity run once, after the first loaded contents
    private var pendingStartup = !Save.isStartupShown() && (AppState.isFirstRun() || AppSettings.hasPendingNotice())

    /**
     * Only marks MainContents invalid; it starts no load itself.
     */
    private val realmListener = RealmChangeListener<RealmResults<Block>> { MainContents.invalidate() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = run {
        // A null container passes a null context to Tool.isLargeScreenLayout.
        isTablet = Tool.isLargeScreenLayout(container?.context)

        val view = inflater.inflate(
            if (isTablet) R.layout.fragment_main_tablet else R.layout.fragment_main,
            container,
            false
        )

        view
    }

    override fun onDestroyView() {
        // Loads are stopped before the adapters are torn down, and each adapter gets onDestroy
        // before it is detached.
        contentsJob?.cancel()
        contentsJob = null
        contentsSubscription?.unsubscribe()
        contentsSubscription = null
        contentsCall?.unsubscribe()
        contentsCall = null
        list?.let {
            (it.adapter as? MainAdapter)?.onDestroy()
            it.swapAdapter(null, true)
        }
        list = null
        listSecondary?.let {
            (it.adapter as? MainAdapter)?.onDestroy()
            it.swapAdapter(null, true)
        }
        listSecondary = null
        rxBusCompositeSubscription?.unsubscribe()
        rxBusCompositeSubscription = null
        galleryDialog?.dismissAllowingStateLoss()
        galleryDialog = null
        // Removes realmListener and the lambda added in subscribeToBus; the result fields
        // themselves are not cleared.
        realm?.removeAllChangeListeners()
        hateWords?.removeAllChangeListeners()
        view?.let { Tool.removeInsetsListener(it) }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        (list?.adapter as? MainAdapter)?.onPause()
        (listSecondary?.adapter as? MainAdapter)?.onPause()

        LogoManager.pause()

        // Runs after the adapters are paused; onResume reads what it saves.
        saveScrollState()
    }

    override fun onResume() {
        super.onResume()

        // Nothing is saved before the first onPause, so the first resume skips restoring.
        if (rec_scroll_state != null)
            restoreScrollState(list)

        if (rec_scroll_state != null)
            restoreScrollState(listSecondary)

        (list?.adapter as? MainAdapter)?.onResume()
        (listSecondary?.adapter as? MainAdapter)?.onResume()

        updateBadge()

        // Runs here and in onViewCreated, so the first display starts two loads; the second one
        // unsubscribes the first.
        loadContents()
    }

    override fun onStart() {
        super.onStart()
        // Rebinds the state of a visible item each time the fragment becomes visible again.
        refreshVisibleItemState()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Any result from the fetch is discarded, and an exception thrown synchronously is
            // swallowed.
            AppConfig.fetch { _, _ ->
                // failures are ignored
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<DcToolbar>(R.id.toolbar)
        val main_activity = activity as? BaseActivity2
        main_activity?.setupToolbar(toolbar)

        val listView = view.findViewById<RecyclerView>(R.id.list)
        val listSecondaryView = view.findViewById<RecyclerView>(R.id.list_secondary)
        list = listView
        listSecondary = listSecondaryView

        if (listView != null) {
            // Example: the phone layout has no secondary list, so list shows everything as FULL;
            // the tablet layout splits PRIMARY and SECONDARY.
            val type = if (listSecondaryView == null) MainAdapter.Type.FULL else MainAdapter.Type.PRIMARY
            (listView.adapter as? MainAdapter)?.onDestroy()
            listView.adapter = MainAdapter(main_activity?.requestManager(), type)
            listView.itemAnimator = null
        }

        if (listSecondaryView != null) {
            (listSecondaryView.adapter as? MainAdapter)?.onDestroy()
            listSecondaryView.adapter = MainAdapter(main_activity?.requestManager(), MainAdapter.Type.SECONDARY)
            listSecondaryView.itemAnimator = null

            // The search button inside the empty view is wired only when the layout has a
            // secondary list.
            view.findViewById<View>(R.id.empty).findViewById<View>(R.id.btn_open_search)
                .setOnClickListener { view1 -> openSearch(view1) }
        }

        app_bar_layout = view.findViewById(R.id.app_bar_layout)

        stateAnnounceView = view.findViewById(R.id.state_announce_view)

        stateAnnounceView.setOnRetryListener { retryLoad() }

        Tool.applyInsetsListener(view) { insets -> applyInsets(insets) }

        // This runs after onCreateView has set the view, so subscribeToBus finds its context.
        subscribeToBus()

        loadContents()

        updateBadge()

        LogoManager.bind(context, toolbar)

        // Scrolls both lists to the top and reloads in refresh mode, which shows loading at once
        // and holds the loaded state back by 500 ms.
        toolbar.setOnLogoClickListener {
            listView?.scrollToPosition(0)
            listSecondaryView?.scrollToPosition(0)

            loadContents(true)
        }
    }

    /**
     * Only the top inset is applied, as top padding on the app bar; the other sides are set to 0.
     */
    private fun applyInsets(v: Insets) {
        app_bar_layout?.let {
            it.setPadding(
                0,
                v.top,
                0, 0
            )
        }
    }

    private fun openSearch(v: View) {
        TotalSearchActivity.start(context, null, false)
    }

    private fun updateBadge() {
        // Does nothing unless the host is a HomeActivity.
        val activity = activity as? HomeActivity ?: return
        var message = AppSettings.messageCount()
        if (message > 0) {
            // Caps the count: 150 messages shows "99" and passes 99 to MessagingService, while
            // zero or a negative count hides the badge and sends 0.
            if (message > 99) {
                message = 99
            }

            activity.badgeView()?.visibility = View.VISIBLE
            activity.badgeView()?.text = message.toString()
            MessagingService.updateBadgeCount(activity, message)
        } else {
            activity.badgeView()?.visibility = View.GONE
            MessagingService.updateBadgeCount(activity, 0)
        }

        activity.refreshBadge()
    }

    private fun subscribeToBus() {
        val context = view?.context ?: return

        // Dropping the previous composite first means a repeat call does not stack bus
        // subscriptions.
        rxBusCompositeSubscription?.unsubscribe()
        rxBusCompositeSubscription = CompositeSubscription()

        context.observe<ShowAllGalleryEvent>()
            .subscribe { showGalleryDialog(it) }
            .also { rxBusCompositeSubscription?.add(it) }

        // throttleFirst passes only the first event of each one-second window, so three events 200
        // ms apart lead to one navigation.
        context.observe<GalleryEvent>()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showNotice(it) }
            .also { rxBusCompositeSubscription?.add(it) }

        if (AppState.isBlockEnabled()) {
            // Selects Block rows whose galleryId equals either of the two listed values.
            realm = requireRealm()
                .where(Block::class.java)
                ?.equalTo("galleryId", "")
                ?.or()
                ?.equalTo("galleryId", "dcbest")
                ?.findAll()

            realm?.addChangeListener(realmListener)
            // Hate words are kept apart from the Block rows: a change of them is a rule change too.
            hateWords = requireRealm().where(HateWordRealm::class.java).`in`("id", arrayOf("", "dcbest")).findAll()
            // Like realmListener, this only invalidates MainContents.
            hateWords?.addChangeListener { _ -> MainContents.invalidate() }
        }
    }

    private fun showGalleryDialog(event: ShowAllGalleryEvent) {
        try {
            // Dismisses any earlier dialog, so at most one is kept in galleryDialog.
            galleryDialog?.dismissAllowingStateLoss()

            val tag = ShowAllGalleryDialog::class.java.name
            val fm = childFragmentManager
            // The dialog is created through the child manager's fragmentFactory and gets the
            // event's mode code as EXTRA_RECENT_MODE.
            val dialog = fm.fragmentFactory.instantiate(
                ShowAllGalleryDialog::class.java.classLoader!!, tag
            ) as ShowAllGalleryDialog

            dialog.arguments = bundleOf("EXTRA_RECENT_MODE" to event.mode().code)
            dialog.show(fm, tag)
            galleryDialog = dialog
        } catch (ex: Exception) {
            // A failure is only printed, and no dialog is shown.
            ex.printStackTrace()
        }
    }

    private fun showNotice(event: GalleryEvent) {
        // Turns the gallery event into a NavigateRequest on the activity's bus; a host that is not
        // an AppCompatActivity drops it.
        val activity = activity as? AppCompatActivity ?: return

        val navigationTarget = NavigationTarget.NavigationOptions(event.galleryId)

        activity.postEvent(NavigateRequest(navigationTarget))
    }

    /**
     * b is the refresh flag, passed through to postContentsState.
     */
    private fun loadContents(b: Boolean = false) {
        // The old subscription and loader are released before a new one starts, so only the newest
        // load posts states.
        SubscriptionUtils.unsubscribeAll(contentsSubscription)

        contentsCall?.unsubscribe()

        val call = StateLoader<MainContents.Data> {
            MainContents.load()
        }
        contentsCall = call

        if (b)
            stateAnnounceView.setState(DataState.loading())

        contentsSubscription =
            call
                .observe()
                .subscribe { postContentsState(it, b) }
    }

    private fun postContentsState(n: DataState<MainContents.Data>, isRefresh: Boolean = false) {
        // Codes 2 and 4 go to onContentsState and code 8 to onContentsResponsed; any other code is
        // ignored.
        when (n.state()) {
            2, 4 -> onContentsState(n)
            8 -> onContentsResponsed(n, isRefresh)
        }
    }

    private fun onContentsState(n: DataState<MainContents.Data>) {
        contentsJob?.cancel()
        contentsJob = lifecycleScope.launch(Dispatchers.Main) {
            // The state is applied on the main thread.
            stateAnnounceView.setState(n)
        }
    }

    private fun onContentsResponsed(n: DataState<MainContents.Data>, isRefresh: Boolean = false) {
        contentsJob?.cancel()
        // Runs on Dispatchers.Default, so the adapters' submit calls happen off the main thread.
        contentsJob = lifecycleScope.launch(Dispatchers.Default) {
            val data = n.data()

            // a message from the server is shown instead of the contents; confirming reloads
            if (data.message().isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    val host = activity as? AppCompatActivity ?: return@withContext
                    DialogFactory.create(host)
                        .content {
                            it.title(R.string.app_version_v2)
                            it.message(data.message())
                        }
                        .positive(R.string.dialog_confirm)
                        .show()
                        .subscribe { if (it) loadContents(true) }
                }

                return@launch
            }

            (list?.adapter as? MainAdapter)?.submit(data)
            (listSecondary?.adapter as? MainAdapter)?.submit(data)

            // delay can be cancelled: if a newer state cancels contentsJob during the 500 ms, this
            // setState never runs and the startup actions are not started.
            withContext(Dispatchers.Main) {
                if (isRefresh)
                    delay(500L)
                stateAnnounceView.setState(n)
            }

            if (pendingStartup) {
                // Cleared before the call, so the startup actions run at most once per fragment
                // instance. The call comes from the Default dispatcher, after the switch back from
                // Main.
                pendingStartup = false
                (activity as? BaseActivity)?.runStartupActions()
            }
        }
    }

    private fun saveScrollState() {
        rec_scroll_state = list?.layoutManager?.onSaveInstanceState()
        sub_scroll_state = listSecondary?.layoutManager?.onSaveInstanceState()
    }

    /**
     * Matches the view against the current fields to pick its saved state; any other view is
     * ignored.
     */
    private fun restoreScrollState(rec: RecyclerView?) {
        if (rec == list)
            rec?.layoutManager?.onRestoreInstanceState(rec_scroll_state)
        else if (rec == listSecondary)
            rec?.layoutManager?.onRestoreInstanceState(sub_scroll_state)
    }

    private fun retryLoad() {
        // Retries the current loader; it does nothing if no load has started.
        contentsCall?.retry()
    }

    /**
     * Scans the visible positions of the primary list, rebinds the first StateViewHolder found and
     * stops. It does nothing unless the layout manager is a NonPredictiveLayoutManager, and any
     * exception is swallowed.
     */
    private fun refreshVisibleItemState() {
        try {
            val recyclerView = list ?: return
            val layoutManager = recyclerView.layoutManager as? NonPredictiveLayoutManager ?: return
            val (first, last) = layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
            for (position in first..last) {
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                if (holder is StateViewHolder) {
                    val adapter = recyclerView.adapter as? MainAdapter ?: return
                    holder.bindState(adapter.itemAt(position).state(), true)
                    return
                }
            }
        } catch (ignored: Exception) {
            // ignore best-effort refresh failures
        }
    }
}
