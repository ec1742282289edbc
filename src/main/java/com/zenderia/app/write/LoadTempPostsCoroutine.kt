/*
 * Prepares the adapter for a loaded temp post. Remote image items contribute their origin URL to
 * the adapter's image URL list. Video items have their encoders removed from the current session.
 * The adapter is then reloaded, a notice is shown when the temp holds items, and the list is
 * redrawn.
 */
package com.zenderia.app.write

import com.zenderia.app.realm.PostTemp
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.write.menu.video.VideoInfoData
import com.zenderia.app.write.session.PostWriteSessionManager

class LoadTempPostsCoroutine(
    private val activity: PostWriteActivity,
    private val temp: PostTemp,
) {
    suspend operator fun invoke() {
        for (item in activity.adapter.getItems()) {
            if (PostWrite.isImage(item) && !PostWrite.isLocal(item)) {
                val paths = item.path?.let { PostWrite.splitPaths(it) } ?: continue
                // The origin URL is the third split path segment, so a path with fewer than three
                // segments is skipped.
                val originUrl = paths.getOrNull(2) ?: continue
                activity.adapter.getImageUrls().add(originUrl)
            }
        }

        val videoItems = ArrayList<PostWrite>()
        for (item in activity.adapter.getItems()) {
            if (PostWrite.isVideo(item)) {
                videoItems.add(item)
            }
        }

        // Only items whose JSON parses and holds encodeSessionId2 have an encoder removed.
        for (item in videoItems) {
            val videoInfo = try {
                GalleryApi.fromJson(item.videoJson, VideoInfoData::class.java)
            } catch (_: Exception) {
                null
            } ?: continue

            val sessionId = activity.currentSessionId()
            val encoderId = videoInfo.encodeSessionId2 ?: continue
            PostWriteSessionManager.removeEncoder(sessionId, encoderId)
        }
        activity.adapter.reload()

        if (temp.items.isNotEmpty()) {
            activity.adapter.showNotice()
        }

        activity.adapter.notifyDataSetChanged()
    }
}
