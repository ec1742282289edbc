package com.zenderia.app.post.fragments

import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.PostHistory
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.util.GalleryApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

// Suspend body used by PostListFragment.onResultOfWrite: updates the stored post record, then handles the result on the main thread.
internal class WriteResultContinuation(
    private val galleryId: String,
    private val position: Int,
    private val fragment: PostListFragment,
    private val wasViewed: Boolean,
) {
    /** Marks the record as written, with what the history rows show of the post as the server has it. */
    private fun enableRealmFlag(post: PostHistory, info: PostInfo?) {
        post.writeSynced(true)
        info ?: return
        post.writeGalleryName(info.galleryName)
        post.writeTitle(info.subject)
        post.writeAuthorName(info.name)
        post.writeContent(info.dateTime)
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val info = suspendCancellableCoroutine { cont ->
            GalleryApi.postView(galleryId, position).subscribe({ cont.resume(it.viewInfo) }, { cont.resume(null) })
        }
        // The stored record is marked first; the main-thread step runs only after this call
        // returns.
        RealmHelpers.updateHistory(
            galleryId,
            position,
        ) { post: PostHistory ->
            this.enableRealmFlag(post, info)
        }
        // Switches to the main thread for the activity and fragment work.
        withContext(Dispatchers.Main) {
            // wasViewed becomes shouldRefresh, and position becomes postNumber.
            WriteResultSplitContinuation(fragment, wasViewed, galleryId, position)(this)
        }
    }
}
