/*
 * Builds six post items of mixed types, runs WriteUtils.buildWriteParts on them with a two-line
 * text and 2, and checks each output against fixed values.
 */
package com.zenderia.app.write

import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.write.menu.video.VideoInfoData
import com.zenderia.app.write.session.PostVideoEncoderSessionID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** How a post's items become the body the server gets: marks for attachments, tokens kept in step. */
@RunWith(RobolectricTestRunner::class)
class WriteUtilsTest {
    private fun item(type: Int, block: PostWrite.() -> Unit = {}) = PostWrite().apply { this.type = type; block() }

    @Test
    fun attachmentsBecomeNumberedMarksAndVideoTokensStayInStep() {
        val image = File.createTempFile("image", ".png").apply { writeText("png") }
        val encoder = PostVideoEncoderSessionID(galleryId = "g", path = "/v.mp4")
        val items = listOf(
            item(PostWrite.TYPE_TEXT) { content = "hello" },
            item(PostWrite.TYPE_IMAGE) { filePath = image.path },
            item(PostWrite.TYPE_IMAGE) { filePath = File(image.parent, "missing.png").path },
            item(PostWrite.TYPE_VIDEO) { data = GalleryApi.toJson(VideoInfoData(localId = encoder)) },
            item(PostWrite.TYPE_VIDEO) { data = GalleryApi.toJson(VideoInfoData(mvNo = "7", mvToken = "t")) },
            item(PostWrite.TYPE_TEXT),
        )

        val parts = WriteUtils.buildWriteParts("Nick\nGallery", items, 2)

        // Expected order: Nick first and Gallery last; between them come hello, the existing image
        // as Dc_App_Img_2 and each video as Dc_App_Movie_n in item order, while the image whose
        // file is missing leaves no mark and the empty text item stays an empty string.
        assertEquals(listOf("Nick", "hello", "Dc_App_Img_2", "Dc_App_Movie_0", "Dc_App_Movie_1", "", "Gallery"), parts.contents.map { it.toString() })
        assertEquals(listOf(image), parts.originFiles)
        // There is one token per video, in order: empty for the one still encoding, and mvNo and
        // mvToken joined by a bar for the uploaded one.
        assertEquals(listOf("", "7|t"), parts.movieTokens)
        assertEquals(mapOf(encoder to "Dc_App_Movie_0"), parts.encoderSessionIDs)
        assertEquals(5, parts.attachStartIndex)
        // 11 comes from Nick and Gallery only; hello is not counted.
        assertEquals("Nick".length + "Gallery".length, parts.totalLength)
    }
}
