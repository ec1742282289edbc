/*
 * Shows the user's scrap folders in a list and lets them add, rename and delete folders through
 * dialogs. Dialog choices come back as fragment results, which start a create, modify or delete
 * request through FolderRepository; each success reloads the whole list from the server into
 * ScrapFolderAdapter. Each operation keeps its own Subscription, and onDestroy cancels all of them
 * before clearing the binding. On back, the screen finishes with RESULT_OK only if a change was
 * started or the adapter reports a move.
 */
package com.zenderia.app.scrap.edit

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.ProgressListBinding2
import app.view.decoration.FullBottomDividerItemDecoration
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.response.ScrapFolderResponse
import com.zenderia.app.scrap.dialog.FolderDeleteDialog
import com.zenderia.app.scrap.dialog.FolderModifyDialog
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.Tool
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import kr.bhbfhfb.designcompat.DesignCompat
import rx.Subscription
import timber.log.Timber

class ScrapEditActivity : BaseActivity() {
    private var binding: ProgressListBinding2? = null
    private var addFolderDialog: FolderModifyDialog? = null
    private var editFolderDialog: FolderModifyDialog? = null
    private var deleteFolderDialog: FolderDeleteDialog? = null
    /**
     * Set to true when a create, modify or delete request starts, and never cleared in this class.
     * canGoBack reads it, so once any change is attempted, leaving the screen reports RESULT_OK.
     */
    private var isLoading = false
    private var foldersSubscription: Subscription? = null
    private var createSubscription: Subscription? = null
    private var deleteSubscription: Subscription? = null
    private var editSubscription: Subscription? = null
    /**
     * Enabled from construction, so it handles every back press and always finishes. When
     * canGoBack is false, no result is set and the default result code stays.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (canGoBack()) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is kept in the field because every other method reads it from there, and
        // onDestroy sets it to null.
        val binding = ProgressListBinding2.inflate(layoutInflater).also { this.binding = it }
        setContentView(binding.root)
        setupRecyclerView()
        registerListeners()

        // Runs after setupRecyclerView because handleResult only fills the list when the adapter
        // is already attached; with no adapter, a loaded result would be dropped.
        loadFolders()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling each request here stops its callbacks from running against a finished
        // activity and the binding cleared below.
        editSubscription?.unsubscribe()
        editSubscription = null

        createSubscription?.unsubscribe()
        createSubscription = null

        foldersSubscription?.unsubscribe()
        foldersSubscription = null

        deleteSubscription?.unsubscribe()
        deleteSubscription = null

        (binding?.recyclerView?.adapter as? ScrapFolderAdapter)?.release()
        binding = null
    }

    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo {
        return AnalyticsManager.AnalyticsInfo("갤로그 폴더 편집", "GallogScrapEdit")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.scrap_edit_menu, menu)
        // The add button sits inside the item's action view, so its click must be set on the inner
        // Button; onOptionsItemSelected never sees it.
        menu?.findItem(R.id.toolbar_add)?.actionView?.apply {
            val addBtn = findViewById<Button>(R.id.add_button)
            addBtn?.setOnClickListener {
                showAddFolderDialog()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Sending the home button through the dispatcher makes it take the same path as
                // back, so it gets the same result-code logic.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerView() {
        val b = binding ?: return
        setSupportActionBar(b.toolbar)
        DesignCompat.applyTo(this)

        // The root takes the side and bottom insets and the app bar takes the top inset, which
        // keeps the toolbar below the status bar.
        Tool.applyInsetsListener(b.root) {
            b.root.setPadding(it.left, 0, it.right, it.bottom)
            b.appBar.setPadding(0, it.top, 0, 0)
        }

        b.recyclerView.let { list ->
            list.addItemDecoration(FullBottomDividerItemDecoration(list.context))
            list.layoutManager = NonPredictiveLayoutManager()
            // Both adapter callbacks pass a list position, which is looked up in the adapter's
            // current folders. If a reload has shrunk the list, for example position 5 in a 3-item
            // list, getOrNull gives null and the user sees the error toast instead.
            list.adapter = ScrapFolderAdapter(
                onEditListener = {
                    val folderList = currentFolders()
                    val folderName = folderList?.getOrNull(it)?.getName()
                    val folderId = folderList?.getOrNull(it)?.getId()

                    if (folderName == null || folderId == null) {
                        ToastUtils.showToastAtView(list, getString(R.string.default_network_error_message))
                    } else {
                        showEditFolderDialog(folderName, folderId)
                    }
                },
                onRemoveListener = {
                    showDeleteFolderDialog(it)
                },
            )
        }
    }

    private fun loadFolders() {
        // Skip while a previous load is still running
        if (!SubscriptionUtils.allDisposed(foldersSubscription)) {
            return
        }

        // The progress view is shown on subscribe and hidden on terminate, so it clears after both
        // success and error. A reload asked for by a mutation while this load is still running is
        // skipped by the guard above.
        foldersSubscription = FolderRepository.loadScrapFolders()
            .doOnSubscribe {
                setProgressVisible(true)
            }
            .doOnTerminate {
                setProgressVisible(false)
            }
            .subscribe(
                {
                    handleResult(it)
                },
                {
                    onLoadError(it)
                },
            )
    }

    private fun handleResult(result: ScrapFolderResponse) {
        // A null result counts as failure, like false; the screen shows the server's cause or a
        // generic message and then closes.
        if (result.result != true) {
            ToastUtils.showToast(this, result.cause ?: getString(R.string.default_network_error_message))
            finish()
            return
        }

        (binding?.recyclerView?.adapter as? ScrapFolderAdapter)?.let { adapter ->
            val folders = result.folderList
            // A null or empty folder list both show the empty text, and the adapter gets an empty
            // list instead of null.
            binding?.emptyText?.visibility = if (folders.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.submitFolders(folders ?: emptyList())
        }
    }

    private fun onLoadError(throwable: Throwable) {
        Timber.e(throwable)
        // ifEmpty only catches "", so an empty message falls back to the generic string, but a
        // message of only spaces is still shown as it is.
        ToastUtils.showToast(this, throwable.message?.ifEmpty { null } ?: getString(R.string.default_network_error_message))
        finish()
    }

    private fun canGoBack(): Boolean {
        val folders = (binding?.recyclerView?.adapter as? ScrapFolderAdapter)?.hasMoved()
        // A missing adapter gives null for hasMoved, which counts as no move.
        return isLoading || folders == true
    }

    private fun showAddFolderDialog() {
        val folders = currentFolders()
        // A null folder list counts as 0, so the add dialog still opens. With 120 or more folders,
        // an alert is shown instead; the limit is also put into its message.
        if ((folders?.size ?: 0) >= MAX_FOLDER_COUNT) {
            AlertDialog.Builder(this@ScrapEditActivity)
                .setMessage(getString(R.string.disable_create_folder, MAX_FOLDER_COUNT))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog?.dismiss()
                }
                .show()

            return
        }

        // Any earlier add dialog is dismissed first, so only one instance is tracked in the field.
        addFolderDialog?.dismiss()
        addFolderDialog = FolderModifyDialog().apply {
            // Only the existing names are passed and no target id, unlike showEditFolderDialog.
            arguments = bundleOf(
                "folder_add_dialog_folder_names" to folders?.mapNotNull { folder -> folder.getName() },
            )
        }.also { dialog ->
            dialog.show(supportFragmentManager, dialog::class.java.name)
        }
    }

    private fun registerListeners() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // One key serves both add and rename. The id is read as a Long with -1 as the default and
        // then narrowed to Int, so a missing id, -1, means create and any other value means
        // modify.
        supportFragmentManager.setFragmentResultListener(
            "folder_dialog_request_key",
            this,
        ) { _, result ->
            val folderId = result.getLong("folder_dialog_result_id_key", -1).toInt()
            val folderName = result.getString("folder_dialog_result_key")

            // An empty or missing name stops both create and modify before any request is made.
            if (folderName.isNullOrEmpty()) {
                ToastUtils.showToast(this, getString(R.string.blank_folder_name))
                return@setFragmentResultListener
            }

            if (folderId == -1) {
                createFolder(folderName)
            } else {
                modifyFolder(folderName, folderId)
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "key_scrap_folder_delete",
            this,
        ) { _, result ->
            val moveTarget = result.getString("result_delete_dialog_selected_folder")
            val targetName = result.getString("result_delete_dialog_target_folder")
            val folders = currentFolders()
            val targetId = folders?.find { it.getName() == targetName }?.getId()
            val moveTargetId = folders?.find { it.getName() == moveTarget }

            if (targetId == null) {
                ToastUtils.showToast(this, getString(R.string.cannot_find_delete_folder))
                return@setFragmentResultListener
            }
            deleteFolder(targetId, moveTargetId?.getId())
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        binding?.emptyContainer?.isVisible = visible
    }

    private fun createFolder(name: String) {
        // The flag is set before the request, so it stays true even if the request fails.
        this@ScrapEditActivity.isLoading = true
        // Any create request still in flight is cancelled before a new one replaces it.
        SubscriptionUtils.unsubscribeAll(createSubscription)
        createSubscription = FolderRepository.createScrapFolder(name)
            .doOnSubscribe {
                setProgressVisible(true)
            }
            .doOnTerminate {
                setProgressVisible(false)
            }
            .subscribe(
                {
                    // On success the list is fetched again instead of patching the adapter in
                    // place.
                    loadFolders()
                },
                {
                    // A null or blank error message falls back to the create-specific string.
                    // Unlike a load error, the screen stays open and the list is not reloaded.
                    ToastUtils.showToast(
                        this,
                        it.message.takeUnless { message -> message.isNullOrBlank() }
                            ?: getString(R.string.cannot_create_folder)
                    )
                },
            )
    }

    private fun showEditFolderDialog(name: String, id: Int) {
        val folderNames = currentFolders()
        editFolderDialog?.dismiss()
        editFolderDialog = FolderModifyDialog().apply {
            arguments = bundleOf(
                "folder_add_dialog_folder_names" to folderNames?.mapNotNull {
                    it.getName()
                },
                "edit_folder_target_name" to name,
                "edit_folder_target_id" to id.toLong(),
            )
        }.also{ dialog ->
            dialog.show(supportFragmentManager, dialog::class.java.name)
        }
    }

    private fun modifyFolder(name: String, id: Int) {
        this@ScrapEditActivity.isLoading = true
        SubscriptionUtils.unsubscribeAll(editSubscription)
        // Works like createFolder: it cancels the previous rename, shows progress and reloads the
        // list on success.
        editSubscription = FolderRepository.modifyScrapFolder(name, id)
            .doOnSubscribe {
                setProgressVisible(true)
            }
            .doOnTerminate {
                setProgressVisible(false)
            }
            .subscribe(
                {
                    loadFolders()
                },
                {
                    ToastUtils.showToast(
                        this,
                        it.message.takeUnless { message -> message.isNullOrBlank() }
                            ?: getString(R.string.cannot_modify_folder)
                    )
                },
            )
    }

    private fun showDeleteFolderDialog(position: Int) {
        val folderList = currentFolders()
        // This uses the same position lookup as the edit callback; an out-of-range position gives
        // a toast instead of a dialog.
        val folderName = folderList?.getOrNull(position)?.getName()
        val folderId = folderList?.getOrNull(position)?.getId()

        if (folderName == null || folderId == null) {
            ToastUtils.showToast(this, getString(R.string.default_network_error_message))
            return
        }

        deleteFolderDialog?.dismiss()
        deleteFolderDialog = FolderDeleteDialog().apply {
            arguments = bundleOf(
                "key_delete_dialog_target_folder" to folderName,
                "key_delete_dialog_folders" to folderList.mapNotNull { it.getName() },
            )
        }.also{ dialog ->
            dialog.show(supportFragmentManager, dialog::class.java.name)
        }
    }

    private fun deleteFolder(folderId: Int, moveFolderId: Int?) {
        this@ScrapEditActivity.isLoading = true
        SubscriptionUtils.unsubscribeAll(deleteSubscription)
        deleteSubscription = FolderRepository.deleteScrapFolder(folderId, moveFolderId)
            .doOnSubscribe {
                setProgressVisible(true)
            }
            .doOnTerminate {
                setProgressVisible(false)
            }.subscribe(
                {
                    // The reload only starts here, so the success toast shows before the new list
                    // arrives.
                    loadFolders()
                    ToastUtils.showToast(this, getString(R.string.delete_folder_success))
                },
                {
                    ToastUtils.showToast(
                        this,
                        it.message.takeUnless { message -> message.isNullOrBlank() }
                            ?: getString(R.string.cannot_delete_folder),
                    )
                },
            )
    }

    /**
     * Returns null when the binding or adapter is missing; callers treat that as zero folders or
     * as an error.
     */
    private fun currentFolders() = (binding?.recyclerView?.adapter as? ScrapFolderAdapter)?.getFolders()

    companion object {
        private const val MAX_FOLDER_COUNT = 120
    }
}
