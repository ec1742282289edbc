package com.zenderia.app.read

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toDrawable
import com.zenderia.app.R
import com.zenderia.app.internal.executeTransactionIfNeeded
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.rx.bus.RefreshEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.ToastUtils
import io.realm.Realm
import kotlinx.coroutines.A
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArchiveQuickManager {

    private class ChangeLambda(
        private val scope: CoroutineScope,
        private val archive: ArchiveQuickManager,
        private val onSuccess: suspend (Any?) -> Unit,
        private val onError: suspend (Exception) -> Unit,
        private val onFinally: A,
        private val block: suspend () -> Any?
    ) {
        suspend operator fun CoroutineScope.invoke() {
            // The progress dialog only appears when the work takes longer than 500 ms
            val jobProgress = launch {
                delay(500)
                withContext(Dispatchers.Main) {
                    // With no live activity, no dialog is shown.
                    val activity = archive.activityRef().get() ?: return@withContext
                    val builder = AlertDialog.Builder(activity)
                    val view = ProgressBar(activity)
                    view.setBackgroundResource(R.color.transparent)
                    builder.setView(view)
                    val dialog = builder.create()
                    // A transparent window leaves only the spinner visible.
                    dialog.window?.setBackgroundDrawable(0.toDrawable())
                    // Dismiss any earlier dialog so only one stays attached to the manager.
                    archive.progressDialog?.dismiss()
                    archive.progressDialog = dialog
                    dialog.show()
                }
            }
            try {
                // The block runs in the captured scope, not the receiver, and await rethrows its
                // exception into the catch below.
                val result = scope.async {
                    block()
                }.await()
                try {
                    // Cancelling before dismissing keeps a dialog from appearing after the work
                    // finishes under 500 ms.
                    jobProgress.cancel()
                    val dialog = archive.progressDialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (ignore: Exception) {
                }
                // A throw from onSuccess is caught below and passed to onError.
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
            // Runs after both success and error, but not if onError throws.
            onFinally.a()
        }
    }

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

    private class ChangeFolderError(
        private val archive: ArchiveQuickManager,
        private val error: Throwable
    ) {
        suspend operator fun invoke() {
            val activity = archive.activityRef().get() ?: return
            ToastUtils.showToast(activity, error.message)
        }
    }

    private class DeleteAlertPosts(
        private val archive: ArchiveQuickManager
    ) {
        suspend operator fun invoke() {
            val posts = archive.selectedPosts
            // The selection is taken and cleared first, so later selections cannot change what
            // this run deletes.
            archive.selectedPosts = emptyList()
            Realm.getDefaultInstance().use {
                it.executeTransactionIfNeeded { realm ->
                    posts.forEach {
                        // Entries that are not PostArchive or lack a gallery id are skipped.
                        if (it !is PostArchive) return@forEach
                        val id = it.readGalleryId() ?: return@forEach
                        val size = it.readSize()

                        // A null lookup means the archive is already gone, so nothing is deleted.
                        val posts = RealmHelpers.findArchive(realm, id, size)
                        if (posts != null) {
                            posts.deleteFromRealm()
                        }
                    }
                }
            }
        }
    }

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
