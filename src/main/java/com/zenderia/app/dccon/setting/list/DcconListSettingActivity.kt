/*
 * Shows the user's dccon folders and dccon list for editing, and saves the edits to the server
 * before closing. Folders and usage data are loaded together and handed to
 * DcconListSettingAdapter, which holds all edit state. The back button, the home button and the
 * save button all lead to either a save-or-exit dialog or saveAndExit. Saving sends folder, dccon
 * and favorite requests, then reloads dccon data and posts a GroupChanged event before finishing.
 * The four RxJava subscriptions are each replaced on reuse and all unsubscribed in onDestroy.
 */
package com.zenderia.app.dccon.setting.list

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.lifecycle.lifecycleScope
import app.binding.ArticleListBinding
import com.zenderia.app.internal.isFinishingOrDestroyed
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.dccon.favorite.DcconFavoriteFolderSettingActivity
import com.zenderia.app.dccon.favorite.DcconFavoriteFolderAddDialogFragment
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.ApiResponse
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.DcConFolder
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.read.DcconData
import com.zenderia.app.read.FolderApi
import com.zenderia.app.rx.bus.ListChange
import com.zenderia.app.rx.bus.SharedFlowEventBus
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ListUtils
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.Tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.bhbfhfb.designcompat.DesignCompat
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.FuncN
import rx.schedulers.Schedulers
import datastate.DataState
import java.io.Serializable

class DcconListSettingActivity : BaseActivity2() {
    private lateinit var viewBinding: ArticleListBinding

    private val adapter = DcconListSettingAdapter()

    /**
     * Each subscription field is unsubscribed before it is reassigned, so at most one load, save,
     * dialog or reload runs per field.
     */
    private var loadSubscription: Subscription? = null
    private var listSubscription: Subscription? = null
    private var dialogSubscription: Subscription? = null
    private var dataSubscription: Subscription? = null
    /**
     * Snapshot of the stored sort mode taken when the activity is created. updateSortMode changes
     * only this copy, and hasChanges compares it against AppSettings to detect an edit.
     */
    private var sortMode: Int = AppSettings.sortMode
    var folderListener: DcconFavoriteFolderAddDialogFragment? = null

    /**
     * Always enabled, so every back press, including the toolbar home button via onBackPressed,
     * goes through the exit dialog instead of closing directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }

    /**
     * After the shop returns RESULT_OK, the cached dccons are reloaded because the user may have
     * bought or removed some. Any other result leaves the list as it is.
     */
    private val shopLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            reloadAllDccons()
        }
    private val folderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            // A missing intent, folder name or update type drops the result silently. A missing
            // position reaches the adapter as -1.
            val data = result.data ?: return@registerForActivityResult
            val folderName = data.getStringExtra("EXTRA_DCCON_FOLDER_NAME")
                ?: return@registerForActivityResult

            val position = data.getIntExtra("EXTRA_DCCON_FOLDER_POSITION", -1)
            val updateType = data.getStringExtra("EXTRA_DCCON_FOLDER_UPDATE_TYPE")
                ?: return@registerForActivityResult

            adapter.applyFolderAction(folderName, position, updateType)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ArticleListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        DesignCompat.applyTo(this)

        // The top inset pads only the app bar, and the side and bottom insets pad the root view,
        // so the toolbar and list stay clear of the system bars.
        Tool.applyInsetsListener(
            root = viewBinding.root,
        ) { insets: Insets ->
            viewBinding.appBar.setPadding(0, insets.top, 0, 0)
            viewBinding.root.setPadding(insets.left, 0, insets.right, insets.bottom)
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        viewBinding.loadingView.setOnRetryListener {
            loadDcconList()
        }
        viewBinding.recyclerView.apply {
            adapter = this@DcconListSettingActivity.adapter
            ListUtils.ListBuilder.setup(viewBinding.recyclerView)
        }

        viewBinding.settingDcconShop.onClick {
            openDconShop()
        }
        viewBinding.settingDcconListSave.onClick {
            saveAndExit()
        }

        // Loads the list first, then starts listening for FavoriteChanged events from the folder
        // screens.
        loadDcconList()
        subscribeDconEvents()
    }

    override fun onDestroy() {
        // Stops any pending load, save, dialog or reload so their callbacks cannot touch views
        // after destruction.
        SubscriptionUtils.unsubscribeAll(loadSubscription, listSubscription, dialogSubscription, dataSubscription)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any pending folder names or favorites count as a change, even when the folder and dccon
     * flags report none.
     */
    private fun hasChanges(): Boolean {
        return AppSettings.sortMode != sortMode
                || adapter.hasFolderChanges()
                || adapter.hasDcconChanges()
                || !adapter.favoriteDccons().isEmpty()
                || !adapter.folderNames.isEmpty()
    }

    /**
     * The sort mode is written and broadcast right away, before any network request. If
     * rebuildItems later fails, the new sort mode stays saved while the other edits do not.
     */
    private fun saveAndExit() {
        if (!hasChanges()) {
            finish()
            return
        }

        if (AppSettings.sortMode != sortMode) {
            AppSettings.sortMode = sortMode
            SharedFlowEventBus.post(this, ListChange.ColumnChanged(sortMode))
        }

        rebuildItems()
    }

    private fun showExitDialog() {
        // Ignores back presses while the adapter reports a save in progress.
        if (adapter.isSaving) return

        if (hasChanges()) {
            // Drops any dialog subscription still open so only the latest dialog's answer is
            // handled.
            if (dialogSubscription != null) dialogSubscription!!.unsubscribe()
            dialogSubscription = DialogFactory.create(this)
                .content { it.message(R.string.app_dccon_change_dialog) }
                .negative(R.string.action_exit)
                .positive(R.string.action_save)
                .choose()
                .subscribe { result ->
                    when {
                        // Positive saves and then exits. Negative exits without saving. Any other
                        // result, such as a dismissed dialog, leaves the screen open.
                        result != null && result == DialogInterface.BUTTON_POSITIVE -> {
                            // 저장 후 종료
                            saveAndExit()
                        }
                        result != null && result == DialogInterface.BUTTON_NEGATIVE -> {
                            // 저장하지 않고 종료
                            finish()
                        }
                        else -> { }
                    }
                }
        } else {
            finish()
        }
    }

    private fun openDconShop() {
        // Clears the cached dccons before opening the shop so the next load fetches fresh data.
        FolderApi.invalidateDccons()
        Tool.openDcconShop(this, shopLauncher)
    }

    private fun reloadAllDccons() {
        setLoading(true)

        if (dataSubscription != null) dataSubscription!!.unsubscribe()

        // On success the list view is reloaded and other screens receive GroupChanged with the new
        // data. A failure clears loading and shows the error dialog.
        dataSubscription = FolderApi.loadDccons().subscribe({ data ->
            loadDcconList()
            SharedFlowEventBus.post(this, ListChange.GroupChanged(data))
        }) { error -> handleDeleteError(error) }
    }

    /**
     * Picks which cache to clear before reloading: both for ALL, dccons for DCCON, folders for
     * FOLDER. NONE reloads by the adapter's folder names. Every emitted item is posted as
     * GroupChanged before being passed on.
     */
    private fun fetchDccons(filter: DcconSourceFilter): Observable<DcconData> {
        val source = when (filter) {
            DcconSourceFilter.ALL -> {
                FolderApi.invalidateDccons()
                FolderApi.invalidateFolders()

                FolderApi.loadDccons().toObservable()
            }
            DcconSourceFilter.DCCON -> {
                FolderApi.invalidateDccons()
                FolderApi.loadDccons().toObservable()
            }
            DcconSourceFilter.FOLDER -> {
                FolderApi.invalidateFolders()
                FolderApi.loadDccons().toObservable()
            }
            DcconSourceFilter.NONE ->
                FolderApi.loadByFolderNames(adapter.folderNames)
        }

        return source.map { data ->
            SharedFlowEventBus.post(this, ListChange.GroupChanged(data))

            data
        }
    }

    /**
     * Builds the save requests from the adapter's pending edits and picks the reload mode. For
     * example, folder changes alone give FOLDER, and folder changes plus dccon or favorite edits
     * give ALL. Dccon or favorite edits without folder edits give DCCON.
     */
    private fun rebuildItems() {
        var mode: DcconSourceFilter? = null

        val folderLoads = ArrayList<Observable<*>>()
        val requests = ArrayList<Observable<*>>()
        val folderNames = adapter.folderNames
        val noFolderNames = folderNames.isEmpty()
        // Pending folder names alone also trigger a folder save, even when hasFolderChanges is
        // false.
        if (adapter.hasFolderChanges() || !noFolderNames) {
            mode = DcconSourceFilter.FOLDER
            requests.add(buildFolderItems())
        }
        if (!noFolderNames) {
            folderLoads.addAll(folderNames.map { folderName ->
                FolderRepository.loadFolderDccons(folderName)
            })
        }

        if (adapter.hasDcconChanges()) {
            mode = if (mode != null) DcconSourceFilter.ALL else DcconSourceFilter.DCCON
            requests.add(buildDcconSaveRequest())
        }

        if (!adapter.favoriteDccons().isEmpty()) {
            mode = if (mode != null) DcconSourceFilter.ALL else DcconSourceFilter.DCCON
            requests.add(buildFavoriteItems())
        }

        // When folder loads or save requests exist, the chain runs them and then reloads;
        // otherwise the method falls through to finish.
        if (mode != null && (folderLoads.isNotEmpty() || requests.isNotEmpty())) {
            val folderResult: Observable<Serializable> =
                if (folderLoads.isEmpty()) Observable.just<Serializable>("")
                else Observable.zip<Serializable>(folderLoads, FuncN { args -> args })
            // The save requests start only after the folder loads have emitted, and zip waits for
            // all of them.
            val saveResult = folderResult.flatMap { Observable.zip(requests, FuncN { args -> args }) }

            setLoading(true)
            if (listSubscription != null) listSubscription!!.unsubscribe()
            // The requests run on the IO scheduler, then fetchDccons reloads by the chosen mode
            // and the result is delivered on the main thread.
            listSubscription = saveResult.subscribeOn(Schedulers.io())
                .flatMap { fetchDccons(mode!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSaveSuccess()
                }) { error -> handleDeleteError(error) }
            return
        }

        // Reached when no request was built, so there is nothing to send.
        finish()
    }

    private fun buildFolderItems(): Observable<ApiResponse> {
        // Each folder is sent with its name and 1 when checked, 0 when not, serialized as JSON.
        val folders = adapter.getFolderItems().map { item ->
            DcConFolder(item.folder!!.name, if (!item.check) 0 else 1)
        }

        return FolderRepository.saveFolders(GalleryApi.gson.toJson(folders).toString())
    }

    /**
     * Skips the UI update if the activity is already finishing or destroyed by the time the save
     * completes.
     */
    private fun onSaveSuccess(): Job = lifecycleScope.launch(Dispatchers.Main) {
        if (isFinishingOrDestroyed()) return@launch
        setLoading(false)
        ToastUtils.showToast(this@DcconListSettingActivity, R.string.message_save_succeeded)
        finish()
    }

    /**
     * Also updates adapter.isLoading so the adapter knows a request is running.
     */
    private fun setLoading(loading: Boolean) {
        adapter.isLoading = loading
        if (loading) {
            viewBinding.loadingView.setState(DataState.loading())
        } else {
            viewBinding.loadingView.setState(DataState.content(Unit))
        }
    }

    private fun buildDcconSaveRequest(): Observable<BaseResponse> {
        // Sends the IDs of every checked dccon in one call.
        val ids = adapter.getCheckedDcconIds().toTypedArray()

        return GalleryApi.dcconSettingSave(*ids)
    }

    fun buildFavoriteItems(): Observable<ApiResponse> =
        FolderRepository.saveFavorites(GalleryApi.gson.toJson(adapter.favoriteDccons()).toString())

    /**
     * Returns false for a name the adapter already holds; otherwise adds it at position 0 with the
     * ADD action.
     */
    fun addFolder(name: String): Boolean {
        if (adapter.containsFolder(name)) return false
        adapter.applyFolderAction(name, 0, "ADD")
        return true
    }

    fun openFolderSettings(name: String, position: Int) {
        val isManagedFolder = adapter.isFolderNameAvailable(name)
        val intent = Intent(this, DcconFavoriteFolderSettingActivity::class.java).apply {
            putExtra("EXTRA_DCCON_FOLDER_NAME", name)
            putExtra("EXTRA_DCCON_FOLDER_POSITION", position)
            putExtra("EXTRA_DCCON_FOLDER_IS_MANAGED", isManagedFolder)
        }

        // Folders the adapter reports as managed open without expecting a result. Others use
        // folderLauncher so the returned action is applied to the adapter.
        if (isManagedFolder) startActivity(intent) else folderLauncher.launch(intent)
    }

    fun updateSortMode(mode: Int) {
        sortMode = mode
    }

    /**
     * Runs on the main dispatcher and does nothing if the activity is finishing, so the dialog is
     * never shown on a closing screen.
     */
    private fun handleDeleteError(e: Throwable? = null): Job = lifecycleScope.launch(Dispatchers.Main) {
        if (isFinishingOrDestroyed()) return@launch
        setLoading(false)
        onError(e)
    }

    private fun onError(e: Throwable?) {
        DialogFactory.create(this).showError(e)
    }

    /**
     * Only FavoriteChanged events are forwarded to the adapter; other ListChange events are
     * ignored here.
     */
    private fun subscribeDconEvents() {
        lifecycleScope.launch(Dispatchers.Main) {
            SharedFlowEventBus.receive<ListChange> { event ->
                if (event is ListChange.FavoriteChanged) {
                    adapter.handleFolderEvent(event.data, event.position, event.type, event.updatedFolderIndex)
                }
            }
        }
    }

    private fun loadDcconList() {
        if (isFinishingOrDestroyed()) return
        // Returns without starting a new load while an earlier one is still active, so retry taps
        // cannot stack requests.
        if (!SubscriptionUtils.allDisposed(loadSubscription)) return

        setLoading(true)

        // Folders are loaded first and then usage, and the result pairs them. On error the
        // loading indicator is cleared and the error is shown.
        loadSubscription = FolderApi.loadFavoriteFolders()
            .flatMap { data ->
                GalleryApi.fetchListUsage()
                    .flatMap { usage ->
                        Observable.just(data.folders to usage)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (isFinishingOrDestroyed()) return@subscribe
                setLoading(false)
                // The adapter receives the folder list together with the usage data in one call.
                adapter.submitData(result.first, result.second)
            }) {
                if (isFinishingOrDestroyed()) return@subscribe
                setLoading(false)
                onError(it)
            }
    }

    /**
     * Reports this screen to analytics under a fixed display name and identifier.
     */
    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo {
        return AnalyticsManager.AnalyticsInfo(
            "디시콘 설정",
            "SettingDccon",
        );
    }

    /**
     * Selects which cached data fetchDccons clears before reloading after a save.
     */
    enum class DcconSourceFilter {
        ALL,        // 폴더와 디시콘 변경점이 전부 있는 경우
        FOLDER,     // 폴더 변경점만 있는 경우
        DCCON,      // 디시콘 변경점만 있는 경우
        NONE
    }
}
