/*
 * Holds the mutable state of one post being written, including author flags, gallery, drafts and
 * attached videos.
 */
package com.zenderia.app.write.session

import com.zenderia.app.model.PostModify
import com.zenderia.app.model.WriteDraft
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.settings.image.AutoImageData
import com.zenderia.app.write.menu.video.VideoInfoData

/**
 * Video maps are keyed by PostVideoEncoderSessionID, so a lookup must match id, galleryId and path
 * exactly.
 */
data class PostWriteSessionDetail(
    var userId: String? = null,
    var isAnonymous: Boolean = false,
    var canUseGallNickname: Boolean = false,
    var loadedTempItemPrimaryTime: Long = 0L,
    var captchaCodeNotValidate: Boolean = false,
    var autoSaveId: Long = 0,
    var galleryInfo: GalleryInfo? = null,
    var autoImageData: AutoImageData? = null,
    var modifyInfo: PostModify? = null,
    var writeItems: List<PostWrite> = emptyList(),
    val bodyCount: Int = 0,
    val textLength: Int = 0,
    val imageCount: Int = 0,
    val imageMaxCount: Long = 0,
    var videoInfoMap: MutableMap<PostVideoEncoderSessionID, VideoInfoData> = mutableMapOf(),
    var videoMemos: MutableMap<PostVideoEncoderSessionID, String> = mutableMapOf(),
    var args: WriteDraft = WriteDraft(),
    var appId: String? = null,
) {
    /** Each video's key in the post's video keys. */
    val videoKeyMap: MutableMap<PostVideoEncoderSessionID, String> get() = videoMemos
    /**
     * A new list copy in the map's iteration order. Later changes to videoInfoMap do not show up
     * in an earlier copy.
     */
    val videoList: List<VideoInfoData> get() = videoInfoMap.values.toList()
    /**
     * These getters read the var fields each time, so reassigning writeItems, modifyInfo or
     * galleryInfo changes what they return.
     */
    val postWrites: List<PostWrite> get() = writeItems
    val modify: PostModify? get() = modifyInfo
    val board: GalleryInfo? get() = galleryInfo
}
