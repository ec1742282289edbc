/*
 * Edits one favorite dccon folder: renaming it, changing its items' order and tags through the
 * adapter, or deleting it. The caller passes the original name, the position and a managed flag as
 * intent extras. A managed folder is loaded, saved and deleted through FolderApi and
 * FolderRepository Rx chains; each write then reloads the folder list and posts a ListChange on
 * SharedFlowEventBus. An unmanaged folder goes back to the caller through setResult with an update
 * type. Running work is held in three Subscription fields that onDestroy cancels, and stateView
 * shows loading between calls.
 */
package com.zenderia.app.dccon.favorite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.dccon.setting.tag.DcconTagFormatter
import com.zenderia.app.internal.onClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.read.DcconFavoriteFolder
import com.zenderia.app.read.CoreFavoriteDcconData
import com.zenderia.app.read.FolderApi
import com.zenderia.app.rx.bus.ListChange
import com.zenderia.app.rx.bus.SharedFlowEventBus
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.Tool
import databinding.ActivityDcconFavoriteFolderSettingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.bhbfhfb.designcompat.DesignCompat
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import datastate.DataState

class DcconFavoriteFolderSettingActivity : BaseActivity2() {

    private lateinit var binding: ActivityDcconFavoriteFolderSettingBinding
    /**
     * Each write path unsubscribes its previous subscription before starting a new one, so a
     * second tap replaces the request already running.
     */
    private var loadSubscription: Subscription? = null
    private var deleteSubscription: Subscription? = null
    private var saveSubscription: Subscription? = null

    /**
     * Original name from the intent; it is compared with the input to detect a rename and is the
     * key sent to update and delete.
     */
    private var folderName = ""
    private var folderPosition = -1
    private var managed = false
    private var changed = false
    private var textWatcher: TextWatcher? = null
    private var folderAdapter = DcconFavoriteFolderSettingAdapter()
    /**
     * Filled only by the managed load, so for unmanaged folders the duplicate-name check in save
     * never matches.
     */
    private var folderNames: List<String> = emptyList()

    /**
     * Enabled from creation, so every back press is checked: unsaved name, order or tag edits open
     * a dialog whose positive button finishes; otherwise the screen closes at once.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (hasChanges() || folderAdapter.hasTagChanges()) {
                showErrorDialog(getString(2132083306))
            } else {
                finish()
            }
        }
    }

    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo =
        AnalyticsManager.AnalyticsInfo("디시콘 폴더 설정", "SettingDcconFavoriteFolder")

    /**
     * Lets outside code mark edits that hasChanges cannot see on its own; the flag is never reset
     * here.
     */
    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDcconFavoriteFolderSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar home button also dispatches through this callback, so both exits share the
        // same unsaved-changes check.
        onBackPressedDispatcher.addCallback(backCallback)

        setSupportActionBar(binding.toolbar)
        DesignCompat.applyTo(this)

        // The top inset pads the app bar; the side and bottom insets pad the content, so neither
        // is drawn under system bars.
        Tool.applyInsetsListener(binding.root) { insets ->
            binding.appBar.setPadding(0, insets.top, 0, 0)
            binding.contentLayout.setPadding(insets.left, 0, insets.right, insets.bottom)
        }

        // Missing extras fall back to an empty name, position -1 and an unmanaged folder.
        folderName = intent.getStringExtra(NAME_EXTRA) ?: ""
        folderPosition = intent.getIntExtra(POSITION_EXTRA, -1)
        managed = intent.getBooleanExtra(IS_MANAGED_EXTRA, false)

        binding.settingDcconFolderInput.setText(folderName)
        // The text is set before the watcher is attached, so the counter has to be filled in by
        // hand once.
        updateCount(folderName.length)

        // Drops every whitespace character from the whole incoming text
        val inputFilter = InputFilter { source, _, _, _, _, _ ->
            val result = source!!.filter { !it.isWhitespace() }

            // Returning null keeps the typed text unchanged; otherwise the stripped text replaces
            // it, e.g. pasting "a b" inserts "ab".
            if (result.length == source.length) null else result
        }
        // Filters run in order, so whitespace is removed before the 3-character cap: pasting "a b
        // c d" becomes "abcd", then "abc".
        binding.settingDcconFolderInput.filters = arrayOf(inputFilter, InputFilter.LengthFilter(3))
        binding.settingDcconFolderInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCount(s?.length)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { textWatcher = it })

        // Save hides the keyboard, writes tag edits, then runs the name and order save.
        binding.settingDcconFolderSave.onClick {
            setupInput()
        }

        binding.list.adapter = folderAdapter
        binding.list.layoutManager = LinearLayoutManager(this)

        // Managed folders are fetched to fill folderNames and the item list; a folder not found by
        // name binds an empty list, and a load error only shows a toast.
        if (managed) {
            setLoading(true)
            loadSubscription = FolderApi.loadFavoriteFolders()
                .subscribe(
                    { result: CoreFavoriteDcconData ->
                        setLoading(false)
                        folderNames = result.folders.map { it.info.name }

                        val folder = result.folders.firstOrNull { it.info.name == folderName }
                        val items = folder?.list ?: emptyList()
                        folderAdapter.bindFolder(folderName, items)
                    },
                    { error: Throwable ->
                        setLoading(false)
                        ToastUtils.showToast(this, error.message)
                    }
                )
        } else {
            folderAdapter.bindFolder(folderName, emptyList())
        }
    }

    override fun onDestroy() {
        // Cancels pending load, save and delete requests so their callbacks do not run after the
        // activity is gone.
        SubscriptionUtils.unsubscribeAll(loadSubscription, deleteSubscription, saveSubscription)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The trimmed input is compared with the original name. Tag edits are not counted here; back
     * handling checks them separately.
     */
    fun hasChanges(): Boolean {
        return changed || folderAdapter.hasOrderChanged() || folderName != getFolder()
    }

    private fun setupInput() {
        KeyboardUtil.hideKeyboard(binding.settingDcconFolderInput)
        // Tags are written before save, so a tag-only edit is stored and then save finishes,
        // because hasChanges is false.
        applyTagChanges()
        save()
    }

    /**
     * Formats the counter as the current length against the 3-character limit and colors only its
     * last character with the theme's counter color.
     */
    private fun updateCount(length: Int?) {
        val countText = getString(R.string.dccon_folder_name_count, length, 3)
        val builder = SpannableStringBuilder(countText)
        val color = ThemeUtils.getColor(this, R.attr.counterHighlightColor)
        builder.setSpan(ForegroundColorSpan(color), builder.lastIndex, builder.length, 33)
        binding.countText.text = builder
    }

    /**
     * Only for managed folders with pending tag edits: each itemNames entry with a null or empty
     * tag is removed, and any other tag is saved.
     */
    private fun applyTagChanges() {
        if (folderAdapter.hasTagChanges() && managed) {
            for ((item, tag) in folderAdapter.itemNames) {
                if (tag.isNullOrEmpty()) {
                    DcconTagFormatter.removeTag(item)
                } else {
                    DcconTagFormatter.saveTag(item, tag)
                }
            }
        }
    }

    private fun getFolder(): String = binding.settingDcconFolderInput.text?.trim().toString()

    /**
     * Checks run in order: no changes finishes; an empty name or a name already used by another
     * folder shows a toast and stays; then the managed or unmanaged path runs.
     */
    private fun save() {
        if (!hasChanges()) {
            finish()
            return
        }

        val folderName = getFolder()
        if (folderName.isEmpty()) {
            ToastUtils.showToast(this, R.string.dccon_folder_name_empty)
            return
        }

        // Keeping the original name is allowed even though it appears in folderNames.
        if (this.folderName != folderName && folderNames.contains(folderName)) {
            ToastUtils.showToast(this, R.string.dccon_folder_name_duplicated)
            return
        }

        if (managed) {
            setLoading(true)
            saveSubscription?.unsubscribe()
            // Sends the original name, the new name and the selected items as JSON. On success it
            // reloads the folders with UPDATE and the new name, so the posted event can locate the
            // renamed folder.
            saveSubscription = FolderRepository
                .updateFavoriteFolder(this.folderName, getFolder(), GalleryApi.toJson(folderAdapter.getSelectedItems()).toString())
                .subscribeOn(Schedulers.io())
                .flatMap {
                    fetchFolders(ListChange.ChangeType.UPDATE, folderName)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onSuccess()
                        // A non-empty reloaded list ends silently; an empty one also shows a retry
                        // toast.
                        if (!it.isNullOrEmpty()) {
                            return@subscribe
                        }

                        ToastUtils.showToast(this, R.string.error_try_again)
                    },
                    { error ->
                        onError(error.message)
                    }
                )
            return
        }

        // For unmanaged folders only the name is returned, so an unchanged name just closes the
        // screen.
        if (this.folderName == getFolder()) {
            finish()
            return
        }

        // The caller receives the new name, the original position and "UPDATE".
        val intent = Intent().apply {
            putExtra(NAME_EXTRA, getFolder())
            putExtra(POSITION_EXTRA, folderPosition)
            putExtra(UPDATE_TYPE_EXTRA, "UPDATE")
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Runs on the main dispatcher within lifecycleScope, so the UI calls are made on the main
     * thread even when the caller is an Rx callback.
     */
    private fun onSuccess() {
        lifecycleScope.launch(Dispatchers.Main) {
            setLoading(false)
            finish()
        }
    }

    /**
     * A null or empty message only clears the loading state. The reload-error text is matched by
     * string equality with its resource to offer a reload; any other message opens the error
     * dialog.
     */
    private fun onError(message: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            setLoading(false)
            if (message.isNullOrEmpty()) {
                return@launch
            }

            when (message) {
                getString(R.string.dccon_folder_reload_error) -> showReloadDialog()
                else -> showErrorDialog(message)
            }
        }
    }

    /**
     * Result -1 reloads the folder and -2 closes the screen; any other result leaves it open.
     */
    private fun showReloadDialog() {
        DialogFactory
            .create(this)
            .content {
                it.message(R.string.dccon_folder_leave_confirm)
            }
            .positive(R.string.status_done)
            .negative(R.string.dialog_cancel)
            .choose()
            .subscribe { result: Int? ->
                if (result == -1) {
                    reloadFolder()
                } else if (result == -2) {
                    finish()
                }
            }
    }

    /**
     * Like fetchFolders, it resets FolderApi before loading. A folder found with items is rebound.
     * A missing or empty folder asks for confirmation, and -1 closes the screen. folderNames is
     * not refreshed here.
     */
    private fun reloadFolder() {
        setLoading(true)
        FolderApi.reset()
        FolderApi.loadFavoriteFolders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: CoreFavoriteDcconData ->
                    setLoading(false)
                    val folder = result.folders.firstOrNull { it.info.name == folderName }
                    val items = folder?.list
                    if (!items.isNullOrEmpty()) {
                        folderAdapter.bindFolder(folderName, items)
                    } else {
                        DialogFactory
                            .create(this)
                            .content {
                                it.message(R.string.dccon_folder_delete_confirm)
                            }
                            .positive(R.string.dialog_ok)
                            .choose()
                            .subscribe { button: Int? ->
                                if (button == -1) {
                                    finish()
                                }
                            }
                    }
                },
                { error ->
                    onError(error.message)
                }
            )
    }

    /**
     * Public entry point for deletion; only result -1 continues to deleteFolder.
     */
    fun showDeleteDialog() {
        DialogFactory
            .create(this)
            .content {
                it.message(R.string.dccon_folder_reset_confirm)
            }
            .positive(R.string.dialog_ok)
            .negative(R.string.dialog_cancel)
            .choose()
            .subscribe { result: Int? ->
                if (result == -1) {
                    deleteFolder()
                }
            }
    }

    /**
     * Managed folders are deleted by their original name and then reloaded with DELETE. Unmanaged
     * folders return the current input, the position and "DELETE" to the caller.
     */
    private fun deleteFolder() {
        if (managed) {
            setLoading(true)
            deleteSubscription?.unsubscribe()
            deleteSubscription = FolderRepository
                .deleteFavoriteFolder(folderName)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // No name is looked up for a delete, so the event's new index comes from
                    // matching a null name.
                    fetchFolders(ListChange.ChangeType.DELETE, null)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onSuccess()
                    },
                    { error ->
                        onError(error.message)
                    }
                )
            return
        }

        val intent = Intent().apply {
            putExtra(NAME_EXTRA, getFolder())
            putExtra(POSITION_EXTRA, folderPosition)
            putExtra(UPDATE_TYPE_EXTRA, "DELETE")
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Result -1 closes the screen without saving; any other result keeps the user here.
     */
    private fun showErrorDialog(message: String) {
        DialogFactory
            .create(this)
            .content {
                it.message(message)
            }
            .positive(R.string.dialog_ok)
            .negative(R.string.dialog_cancel)
            .choose()
            .subscribe { result: Int? ->
                if (result == -1) {
                    finish()
                }
            }
    }

    /**
     * Reloads all dccons and maps them to the favorite folders. Along the way it posts a
     * FavoriteChanged with the original position, the change type and the folder's new index. For
     * example, a folder renamed at position 2 that now sits first in the list posts old 2, new 0;
     * a name not found gives -1.
     */
    private fun fetchFolders(changeType: ListChange.ChangeType, folderName: String?): Observable<List<DcconFavoriteFolder>> {
        FolderApi.reset()
        return FolderApi.loadDccons()
            .toObservable()
            .map { result ->
                val folders = result.favoriteData.folders
                val posFolder = folders.indexOfFirst { it.info.name == folderName }
                val folderChange: ListChange = ListChange.FavoriteChanged(folders, folderPosition, changeType, posFolder)
                // Notifies other screens of the changed folder list
                SharedFlowEventBus.post(this, folderChange)

                folders
            }
    }

    /**
     * Switches stateView between the loading state and content; content carries Unit because the
     * list is drawn by the adapter.
     */
    private fun setLoading(enabled: Boolean) {
        if (enabled) {
            binding.stateView.setState(DataState.loading())
        } else {
            binding.stateView.setState(DataState.content(Unit))
        }
    }

    /**
     * Intent keys shared with callers; UPDATE_TYPE_EXTRA appears only in results, as "UPDATE" or
     * "DELETE".
     */
    companion object {
        const val NAME_EXTRA = "EXTRA_DCCON_FOLDER_NAME"
        const val POSITION_EXTRA = "EXTRA_DCCON_FOLDER_POSITION"
        const val IS_MANAGED_EXTRA = "EXTRA_DCCON_FOLDER_IS_MANAGED"
        const val UPDATE_TYPE_EXTRA = "EXTRA_DCCON_FOLDER_UPDATE_TYPE"
    }
}
