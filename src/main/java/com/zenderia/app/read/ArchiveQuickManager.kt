/*
 * Saves posts or voices into the local Realm archive, moves saved posts into a folder, and deletes
 * archived entries. quick stores the items, records them in selectedPosts and opens the folder
 * sheet; update later moves that recorded selection on an IO scope through ChangeLambda, which
 * shows a spinner only past 500 ms and ends by posting a RefreshEvent. selectedPosts, deleteList
 * and progressDialog are the state shared between these calls. The activity is held weakly, so
 * every UI step first checks that it still exists and silently skips the UI work when it is gone.
 */
package com.zenderia.app.read

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import com.zenderia.app.R
import com.zenderia.app.archive.quick.ArchiveChangeDialogFragment
import com.zenderia.app.internal.executeTransactionIfNeeded
import com.zenderia.app.internal.launchCatching
import com.zenderia.app.realm.ArchiveFolderChild
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.rx.bus.RefreshEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.ToastUtils
import io.realm.Realm
import io.realm.RealmObject
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zenderia.app.realm.helper.ArchiveHelper

/** Handles quick archive actions and deleting archived posts and voices. */
internal class ArchiveQuickManager(
    private val activityRef: WeakReference<AppCompatActivity>,
) {

    /**
     * Entries to delete; both delete handlers take a snapshot and clear it before writing, so a
     * repeated call finds an empty list and deletes nothing twice.
     */
    private var deleteList: List<RealmObject> = emptyList()

    /** The posts (or voices) that a move or delete acts on; the read screen sets them. */
    var selectedPosts: List<RealmObject> = emptyList()

    /** The spinner shown while a move takes longer than 500 ms. */
    var progressDialog: AlertDialog? = null

    /**
     * Gives the nested helper classes the same weak reference, so they never hold the activity
     * strongly.
     */
    fun activityRef(): WeakReference<AppCompatActivity> = activityRef

    /**
     * Keeps [posts] in the archive (an entry already kept stays as it is) and opens the folder
     * sheet, whose pick moves them through [update].
     */
    fun quick(posts: List<RealmObject>, type: ArchiveHelper.ArchiveType) {
        // Recorded before the write so that a later update call moves exactly these items.
        selectedPosts = posts
        // The handlers run after the write or after a failure; each switches to the main thread
        // before touching the activity or showing a toast.
        launchCatching(
            {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransactionIfNeeded {
                        // Only unmanaged objects whose key is not yet stored are inserted. For
                        // example, with two posts where one key already exists, one row is added
                        // and the stored one stays as it is.
                        posts.forEach { if (it.realm == null && !isKept(realm, it)) realm.insert(it) }
                    }
                }
            },
            {
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, R.string.archive_quick_saved)
                    val dialog = ArchiveChangeDialogFragment()
                    // Passes the archive type's code to the sheet under its extra key, so the
                    // sheet knows which kind of archive it is showing.
                    dialog.arguments = bundleOf("com.zenderia.app.extra.ARCHIVE_TYPE" to type.code)
                    dialog.show(activity.supportFragmentManager, ArchiveChangeDialogFragment::class.java.name)
                }
            },
            { error ->
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, error.message)
                }
            },
        )
    }

    private fun isKept(realm: Realm, item: RealmObject): Boolean {
        // Posts give their key through readArchiveKey and voices through their key field; any
        // other type yields a null key. The lookup then searches the item's own class by the "key"
        // field.
        val key = if (item is PostArchive) item.readArchiveKey() else (item as? ArchiveVoiceRealm)?.key
        return realm.where(item.javaClass).equalTo("key", key).findFirst() != null
    }

    /** Moves the selected posts into the folder [folderId], then tells its name. */
    fun update(folderId: Long, folderName: String?) {
        // Snapshot taken at call time, so assigning selectedPosts while the move runs does not
        // change what gets moved.
        val posts = selectedPosts
        CoroutineScope(Dispatchers.Main).launch {
            // Inside with, ChangeLambda is the dispatch receiver and the launch scope is the
            // extension receiver of invoke. The spinner job therefore belongs to this main-thread
            // coroutine, while moveToFolder runs in the separate IO scope.
            with(ChangeLambda(
                CoroutineScope(Dispatchers.IO), this@ArchiveQuickManager,
                { ChangeFolderMessage(this@ArchiveQuickManager, folderName.orEmpty())() },
                { e -> ChangeFolderError(this@ArchiveQuickManager, e)() },
                { activityRef.get()?.postEvent(RefreshEvent()) },
                { moveToFolder(posts, folderId) },
            )) { invoke() }
        }
    }

    private fun moveToFolder(posts: List<RealmObject>, folderId: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionIfNeeded {
                // The folder may not exist, in which case findFirst returns null and that null is
                // passed to writeType unchanged.
                val folder = realm.where(ArchiveFolderChild::class.java).equalTo("key", folderId).findFirst()
                // Only PostArchive entries are moved; voices in the selection are skipped. Each
                // post is looked up again by key so that the write acts on the copy held by this
                // Realm.
                posts.filterIsInstance<PostArchive>().forEach {
                    realm.where(PostArchive::class.java).equalTo("key", it.readArchiveKey()).findFirst()?.writeType(folder)
                }
            }
        }
    }

    private fun onDeleteAlertPost() {
        launchCatching(
            {
                val list = deleteList
                deleteList = emptyList()
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransactionIfNeeded {
                        for (item in list) {
                            // Each item must be a managed object; if it is not, deleteFromRealm
                            // throws and the error handler shows the message.
                            item.deleteFromRealm()
                        }
                    }
                }
            },
            {
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    activity.postEvent(RefreshEvent())
                }
            },
            { error ->
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, error.message)
                }
            },
        )
    }

    private fun onDeleteAlertVoice() {
        launchCatching(
            {
                val list = deleteList
                deleteList = emptyList()
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransactionIfNeeded {
                        for (item in list) {
                            if (item is ArchiveVoiceRealm) {
                                // Voices without a key are skipped. Other voices are found again
                                // by key in this Realm, so unmanaged copies are also deleted, and
                                // any item that is not a voice is ignored.
                                val key = item.key ?: continue
                                RealmHelpers.findVoice(realm, key)?.deleteFromRealm()
                            }
                        }
                    }
                }
            },
            {
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, R.string.archive_quick_menu_toast_delete_success_format)
                    activity.postEvent(RefreshEvent())
                }
            },
            { error ->
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, error.message)
                }
            },
        )
    }


    /**
     * Runs block in scope while a delayed spinner job runs in the caller's scope, then reports the
     * result to onSuccess or the exception to onError, and finally calls onFinally.
     */
    private class ChangeLambda(
        private val scope: CoroutineScope,
        private val archive: ArchiveQuickManager,
        private val onSuccess: suspend (Any?) -> Unit,
        private val onError: suspend (Exception) -> Unit,
        private val onFinally: () -> Unit,
        private val block: suspend () -> Any?
    ) {
        suspend operator fun CoroutineScope.invoke() {
            // The progress dialog only appears when the work takes longer than 500 ms
            val jobProgress = launch {
                // If the work ends first, cancel interrupts this delay and no dialog appears. For
                // example, a 200 ms move cancels the job at 200 ms, before it reaches the dialog
                // code.
                delay(500)
                withContext(Dispatchers.Main) {
                    val activity = archive.activityRef().get() ?: return@withContext
                    val builder = AlertDialog.Builder(activity)
                    val view = ProgressBar(activity)
                    view.setBackgroundResource(R.color.transparent)
                    builder.setView(view)
                    val dialog = builder.create()
                    dialog.window?.setBackgroundDrawable(0.toDrawable())
                    // Dismisses any spinner left from an earlier move before replacing the shared
                    // reference, so no dialog is left orphaned on screen.
                    archive.progressDialog?.dismiss()
                    archive.progressDialog = dialog
                    dialog.show()
                }
            }
            try {
                // await rethrows any exception from block into the catch below, so failures of the
                // IO work reach onError.
                val result = scope.async {
                    block()
                }.await()
                // Failures while dismissing the dialog are swallowed, so onSuccess still runs.
                try {
                    jobProgress.cancel()
                    val dialog = archive.progressDialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (ignore: Exception) {
                }
                onSuccess(result)
            } catch (e: Exception) {
                try {
                    jobProgress.cancel()
                    val dialog = archive.progressDialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (ignore: Exception) {
                }
                onError(e)
            }
            // Runs after either branch has completed, so a refresh event is posted whether the
            // move succeeded or failed.
            onFinally()
        }
    }

    /**
     * Shows the move-success toast with the folder name, which is empty when update received a
     * null name.
     */
    private class ChangeFolderMessage(
        private val archive: ArchiveQuickManager,
        private val folderName: String
    ) {
        suspend operator fun invoke() {
            val activity = archive.activityRef().get() ?: return
            val message = activity.getString(R.string.archive_quick_menu_toast_move_success_format, folderName)
            ToastUtils.showToast(activity, message)
        }
    }

    /**
     * Shows the exception's message as a toast, provided the activity still exists.
     */
    private class ChangeFolderError(
        private val archive: ArchiveQuickManager,
        private val error: Throwable
    ) {
        suspend operator fun invoke() {
            val activity = archive.activityRef().get() ?: return
            ToastUtils.showToast(activity, error.message)
        }
    }

    /**
     * Takes and clears selectedPosts, then deletes the stored archive that matches each post's
     * gallery id and size; posts with no gallery id, and anything that is not a PostArchive, are
     * skipped.
     */
    private class DeleteAlertPosts(
        private val archive: ArchiveQuickManager
    ) {
        suspend operator fun invoke() {
            val posts = archive.selectedPosts
            archive.selectedPosts = emptyList()
            Realm.getDefaultInstance().use {
                it.executeTransactionIfNeeded { realm ->
                    posts.forEach {
                        if (it !is PostArchive) return@forEach
                        val id = it.readGalleryId() ?: return@forEach
                        val size = it.readSize()

                        val stored = RealmHelpers.findArchive(realm, id, size)
                        if (stored != null) {
                            stored.deleteFromRealm()
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirms a deletion with a toast and posts a RefreshEvent, so that listening screens reload
     * their data.
     */
    private class DeleteAlertDone(
        private val archive: ArchiveQuickManager
    ) {
        suspend operator fun invoke() {
            val activity = archive.activityRef().get() ?: return
            ToastUtils.showToast(activity, R.string.archive_quick_menu_toast_delete_success_format)
            activity.postEvent(RefreshEvent())
        }
    }
}
