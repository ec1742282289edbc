/*
 * Restores a saved temporary post into the write screen. It sets the loading, temp and write
 * flags, fills the title, re-applies the adapter's current mode and applies any auto image. Then
 * each video item is bound to a fresh encoder in the current session, and its JSON is rewritten to
 * point at that encoder. Finally every temp item is appended to the adapter and the write state is
 * refreshed with false.
 */
package com.zenderia.app.write

import com.zenderia.app.realm.PostTemp
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.settings.image.AutoImageData
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.write.menu.video.VideoInfoData
import com.zenderia.app.write.session.PostWriteSessionManager

class ApplyTempPostsCoroutine internal constructor(
    private val isLoadTemp: Boolean,
    private val activity: PostWriteActivity,
    private val temp: PostTemp,
    private val autoImage: AutoImageData?,
) {
    suspend operator fun invoke() {
        if (isLoadTemp) {
            activity.setTempLoading(true)
            activity.setTempEnabled(temp.isTempSaved)
        }

        activity.setWriteEnabled(temp.isTempSaved)
        activity.binding.writeTitle.setText(temp.title)
        activity.adapter.setMode(activity.adapter.getMode())

        if (autoImage != null) {
            activity.applyAutoImage(autoImage)
        }

        // Without a session the method returns here, so no temp items reach the adapter and the
        // write state is not refreshed.
        val sessionId = activity.currentSessionId() ?: return
        val videoItems = ArrayList<PostWrite>()
        for (item in temp.items) {
            if (PostWrite.isVideo(item)) {
                // A video whose JSON fails to parse, or that lacks a session or originUrl2, keeps
                // its old JSON but is still added at the end.
                val videoInfo = try {
                    GalleryApi.fromJson(item.videoJson, VideoInfoData::class.java)
                } catch (_: Exception) {
                    null
                } ?: continue

                val session = PostWriteSessionManager.getSession(sessionId) ?: continue
                val path = videoInfo.originUrl2 ?: continue
                // While other sessions are active, the encoder is only queued and its session id
                // is kept. Otherwise it is registered and its upload starts at once, with isExist
                // set to the inverse of isEncodeEnabled.
                val encodeSessionId = if (PostWriteSessionManager.hasOtherActiveSessions(activity.currentSessionId())) {
                    val encoderInfo = session.createEncoderInfo(sessionId, path, activity.galleryIdOrEmpty())
                    PostWriteSessionManager.queueVideoEncoder(sessionId, encoderInfo)
                    activity.refreshEncoderState()
                    encoderInfo.encoderSessionId
                } else {
                    val encoderId = session.registerEncoder(sessionId, path, activity.galleryIdOrEmpty(), false)
                    PostWriteSessionManager.startEncoderUpload(sessionId, encoderId, isExist = !activity.isEncodeEnabled)
                }
                activity.setEncodeEnabled(activity.isEncodeEnabled)

                // Only these three fields are passed, so any other field of the parsed info is not
                // carried over.
                val updatedVideoInfo = VideoInfoData(
                    allowDownload = AppSettings.isAllowDownloadByDefault(),
                    originUrl2 = path,
                    encodeSessionId2 = encodeSessionId,
                )
                item.videoToken = null
                item.videoJson = GalleryApi.toJson(updatedVideoInfo)
            }
            videoItems.add(item)
        }

        // The whole temp.items list is added, including the items mutated in place above.
        activity.adapter.getItems().addAll(temp.items)
        activity.adapter.notifyDataSetChanged()
        activity.refreshWriteState(false)
    }
}
