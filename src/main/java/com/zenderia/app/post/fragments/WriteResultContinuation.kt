package com.zenderia.app.post.fragments

import com.zenderia.app.realm.PostHistory
import com.zenderia.app.realm.helper.RealmHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend body used by PostListFragment.onResultOfWrite: updates the stored post record, then handles the result on the main thread.
internal class WriteResultContinuation(
    private val galleryId: String,
    private val position: Int,
    private val fragment: PostListFragment,
    private val wasViewed: Boolean,
) {
    private fun enableRealmFlag(post: PostHistory) {
        post.writeSynced(true)
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // The stored record is marked first; the main-thread step runs only after this call
        // returns.
        RealmHelpers.updateHistory(
            galleryId,
            position,
        ) { post: PostHistory ->
            this.enableRealmFlag(post)
        }
        // Switches to the main thread for the activity and fragment work.
        withContext(Dispatchers.Main) {
            // wasViewed becomes shouldRefresh, and position becomes postNumber.
            WriteResultSplitContinuation(fragment, wasViewed, galleryId, position)(this)
        }
    }
}
